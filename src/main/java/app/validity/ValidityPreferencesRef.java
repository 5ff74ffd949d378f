/*
 * Type token carrying ValidityPreferences, used as the bind key in ValidityModules$Bindings.
 */
package app.validity;

import org.kodein.di.TypeReference;

public final class ValidityPreferencesRef extends TypeReference<ValidityPreferences> {
    public ValidityPreferencesRef() {
    }
}
