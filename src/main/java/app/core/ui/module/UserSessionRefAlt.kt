package app.core.ui.module

import app.user.UserSession
import org.kodein.di.TypeReference

/**
 * UserSession token, the same type as UserSessionRef, so lookups match alike.
 */
class UserSessionRefAlt : TypeReference<UserSession>()
