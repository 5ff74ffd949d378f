package app.validity;

import u.a.a.l0;

/**
 * Carries ValidityPreferences as type argument, as ValidityPreferencesKey and ValidityPrefsRef do.
 */
public final class ValidityPreferencesRef extends l0<ValidityPreferences> {
    public ValidityPreferencesRef() {
    }
}
