package authentication.ui

import org.kodein.di.TypeReference

/**
 * Captures the concrete LoginLauncher type, not its AuthenticationListener interface.
 */
class LoginLauncherTypeRef : TypeReference<LoginLauncher>()
