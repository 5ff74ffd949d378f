/*
 * Type token carrying ValidityPreferences, used as the created type of the preferences singleton.
 */
package app.validity;

import org.kodein.di.TypeReference;

public final class ValidityPreferencesKey extends TypeReference<ValidityPreferences> {
    public ValidityPreferencesKey() {
    }
}
