package app.di

import app.user.UserPreferences
import org.kodein.di.TypeReference

/**
 * Keeps the UserPreferences type argument available at runtime for Kodein lookups.
 */
class UserPreferencesTypeRef : TypeReference<UserPreferences>()
