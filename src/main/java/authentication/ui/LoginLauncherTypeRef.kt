package authentication.ui

import org.kodein.di.TypeReference

/**
 * Captures the concrete LoginLauncher type, not its AuthenticationUiContract interface.
 */
class LoginLauncherTypeRef : TypeReference<LoginLauncher>()
