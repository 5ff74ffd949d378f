package app.validity;

import u.a.a.l0;

/**
 * Same type argument as ValidityPreferencesRef; used for the preferences binding's created type.
 */
public final class ValidityPreferencesKey extends l0<ValidityPreferences> {
    public ValidityPreferencesKey() {
    }
}
