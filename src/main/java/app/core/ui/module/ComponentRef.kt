package app.core.ui.module

import app.user.UserSession
import org.kodein.di.TypeReference

/**
 * UserSession token resolved in OmnisConfigBinding; ComponentListProviderRef names the same type.
 */
class ComponentRef : TypeReference<UserSession>()
