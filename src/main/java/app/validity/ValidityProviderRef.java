/*
 * Type token carrying ValidityProvider, which ValidityRepositoryFactory reads for its optional
 * provider lookup.
 */
package app.validity;

import org.kodein.di.TypeReference;

public final class ValidityProviderRef extends TypeReference<ValidityProvider> {
    public ValidityProviderRef() {
    }
}
