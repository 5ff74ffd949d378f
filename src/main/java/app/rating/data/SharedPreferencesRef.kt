/*
 * Kodein TypeReference capturing the Android SharedPreferences type for lookups.
 */
package app.rating.data

import android.content.SharedPreferences
import org.kodein.di.TypeReference

class SharedPreferencesRef : TypeReference<SharedPreferences>()
