/*
 * Reads the preferred Locale anew on every access, under the same key that UserSessionManager
 * writes.
 */
package app.user

import android.content.SharedPreferences
import app.core.PreferenceStore
import java.util.Locale

class UserPreferences(
        preferences: SharedPreferences
) : PreferenceStore(preferences) {

    val preferredLocale: Locale?
        get() = read("user_preferred_language_locale", Locale::class.java)
}
