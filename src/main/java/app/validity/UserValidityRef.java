/*
 * Type token carrying ValidityRepository, used as the created type of the loader singleton.
 */
package app.validity;

import org.kodein.di.TypeReference;

public final class UserValidityRef extends TypeReference<ValidityRepository> {
    public UserValidityRef() {
    }
}
