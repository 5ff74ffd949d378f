/*
 * Type token whose SharedPreferences type argument PreferencesFactory reads through getSuperType
 * for its lookup.
 */
package app.validity;

import android.content.SharedPreferences;

import org.kodein.di.TypeReference;

public final class SharedPreferencesRef extends TypeReference<SharedPreferences> {
    public SharedPreferencesRef() {
    }
}
