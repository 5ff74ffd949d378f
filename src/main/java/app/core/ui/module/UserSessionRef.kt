package app.core.ui.module

import app.user.UserSession
import org.kodein.di.TypeReference

/**
 * UserSession token resolved in AuthViewModelBinding; UserSessionRefAlt names the same type.
 */
class UserSessionRef : TypeReference<UserSession>()
