package authentication.ui

import app.login.callback.AuthenticationListener
import org.kodein.di.TypeReference

/**
 * Captures AuthenticationListener, the interface bound to LoginLauncher in authenticationUiModule.
 */
class LauncherTypeRef : TypeReference<AuthenticationListener>()
