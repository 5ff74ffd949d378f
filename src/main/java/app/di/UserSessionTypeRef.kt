package app.di

import app.user.UserSession
import org.kodein.di.TypeReference

/**
 * Keeps the UserSession type argument available at runtime for Kodein lookups.
 */
class UserSessionTypeRef : TypeReference<UserSession>()
