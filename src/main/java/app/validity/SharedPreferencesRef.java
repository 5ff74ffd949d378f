package app.validity;

import android.content.SharedPreferences;

import u.a.a.l0;

/**
 * Carries SharedPreferences as type argument for the lookup in PreferencesFactory.
 */
public final class SharedPreferencesRef extends l0<SharedPreferences> {
    public SharedPreferencesRef() {
    }
}
