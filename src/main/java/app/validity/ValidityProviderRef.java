package app.validity;

import u.a.a.l0;

/**
 * Carries ValidityProvider as type argument for the provider lookup in ValidityRepositoryFactory.
 */
public final class ValidityProviderRef extends l0<ValidityProvider> {
    public ValidityProviderRef() {
    }
}
