package app.di

import android.content.SharedPreferences
import org.kodein.di.TypeReference

/**
 * Keeps the SharedPreferences type argument available at runtime for Kodein lookups.
 */
class SharedPreferencesTypeRef : TypeReference<SharedPreferences>()
