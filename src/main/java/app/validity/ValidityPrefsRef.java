package app.validity;

import u.a.a.l0;

/**
 * Same ValidityPreferences type argument; ValidityRepositoryFactory looks the preferences up
 * through it.
 */
public final class ValidityPrefsRef extends l0<ValidityPreferences> {
    public ValidityPrefsRef() {
    }
}
