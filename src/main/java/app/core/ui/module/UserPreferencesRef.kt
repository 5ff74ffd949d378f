package app.core.ui.module

import app.user.UserPreferences
import org.kodein.di.TypeReference

/**
 * Kodein token that keeps the UserPreferences type at runtime despite erasure.
 */
class UserPreferencesRef : TypeReference<UserPreferences>()
