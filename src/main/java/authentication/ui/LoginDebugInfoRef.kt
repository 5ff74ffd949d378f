package authentication.ui

import app.login.observer.LoginDebugInfo
import org.kodein.di.TypeReference

/**
 * Captures LoginDebugInfo, the same type as LoginDebugInfoTypeRef and LoginDebugInfoLookupTypeRef.
 */
class LoginDebugInfoRef : TypeReference<LoginDebugInfo>()
