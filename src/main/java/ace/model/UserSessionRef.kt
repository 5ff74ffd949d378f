package ace.model

import app.user.UserSession
import org.kodein.di.TypeReference

/**
 * Kodein type token for UserSession.
 */
class UserSessionRef : TypeReference<UserSession>()
