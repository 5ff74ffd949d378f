/*
 * Type token carrying UserSession, which ValidityRepositoryFactory uses to look up the session.
 */
package app.validity;

import app.user.UserSession;

import org.kodein.di.TypeReference;

public final class UserServiceRef extends TypeReference<UserSession> {
    public UserServiceRef() {
    }
}
