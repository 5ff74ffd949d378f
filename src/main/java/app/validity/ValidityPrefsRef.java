/*
 * Type token carrying ValidityPreferences, which ValidityRepositoryFactory uses to fetch the
 * preferences instance.
 */
package app.validity;

import org.kodein.di.TypeReference;

public final class ValidityPrefsRef extends TypeReference<ValidityPreferences> {
    public ValidityPrefsRef() {
    }
}
