package app.di

import app.user.UserSession
import org.kodein.di.TypeReference

/**
 * Keeps the UserService type argument available at runtime for Kodein lookups.
 */
class LocaleStoreTypeRefAlt : TypeReference<UserSession>()
