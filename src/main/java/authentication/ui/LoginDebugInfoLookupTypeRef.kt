package authentication.ui

import app.login.observer.LoginDebugInfo
import org.kodein.di.TypeReference

/**
 * Captures LoginDebugInfo, the same type as LoginDebugInfoRef and LoginDebugInfoTypeRef.
 */
class LoginDebugInfoLookupTypeRef : TypeReference<LoginDebugInfo>()
