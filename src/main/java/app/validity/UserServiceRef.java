package app.validity;

import app.user.UserSession;

import u.a.a.l0;

/**
 * Carries UserSession as type argument so ValidityRepositoryFactory can look the session up.
 */
public final class UserServiceRef extends l0<UserSession> {
    public UserServiceRef() {
    }
}
