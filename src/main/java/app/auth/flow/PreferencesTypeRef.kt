/*
 * Captures the SharedPreferences type as a Kodein type token for lookups.
 */
package app.auth.flow

import android.content.SharedPreferences
import org.kodein.di.TypeReference

class PreferencesTypeRef : TypeReference<SharedPreferences>()
