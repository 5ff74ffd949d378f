package app.di

import app.user.UserPreferenceModules
import org.kodein.di.TypeReference

/**
 * Keeps the UserPreferenceModules type argument available at runtime for Kodein lookups.
 */
class SessionStoreTypeRefAlt : TypeReference<UserPreferenceModules>()
