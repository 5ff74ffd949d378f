package app.validity;

import u.a.a.l0;

/**
 * Carries ValidityRepository as type argument, used as the created type of the ValidityLoader
 * binding.
 */
public final class UserValidityRef extends l0<ValidityRepository> {
    public UserValidityRef() {
    }
}
