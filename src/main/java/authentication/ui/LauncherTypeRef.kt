package authentication.ui

import app.login.callback.AuthenticationUiContract
import org.kodein.di.TypeReference

/**
 * Captures AuthenticationUiContract, the interface bound to LoginLauncher in authenticationUiModule.
 */
class LauncherTypeRef : TypeReference<AuthenticationUiContract>()
