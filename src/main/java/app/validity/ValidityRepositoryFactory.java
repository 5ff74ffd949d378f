package app.validity;

import app.user.UserSession;

import u.a.a.k;
import u.a.a.l;
import u.a.a.l0;

import z.u.c.i;

/**
 * Builds a ValidityRepository from three container lookups: provider, preferences and user
 * session.
 */
public final class ValidityRepositoryFactory extends z.u.c.k implements z.u.b.l {
    public static final ValidityRepositoryFactory INSTANCE = new ValidityRepositoryFactory();

    @Override
    public Object y(Object arg) {
        k containerBuilder = (u.a.a.u0.l) arg;
        i.f(containerBuilder, "$receiver");
        l factoryProvider = containerBuilder.d();
        l0<ValidityProvider> typeReference = new ValidityProviderRef();
        z.e_2 lazy = u.a.a.a.a_4;
        i.g(typeReference, "ref");
        // The provider alone goes through c, not a; ValidityRepository's constructor accepts null
        // for this argument only.
        ValidityProvider validityProvider = (ValidityProvider) factoryProvider.c(u.a.a.a.a(typeReference.a), null);

        l factoryProvider2 = containerBuilder.d();
        l0<ValidityPreferences> typeReference2 = new ValidityPrefsRef();
        i.g(typeReference2, "ref");
        ValidityPreferences validityPreferences = (ValidityPreferences) factoryProvider2.a(u.a.a.a.a(typeReference2.a), null);

        l containerBuilder2 = containerBuilder.d();
        l0<UserSession> typeReference3 = new UserServiceRef();
        i.g(typeReference3, "ref");
        UserSession userService = (UserSession) containerBuilder2.a(u.a.a.a.a(typeReference3.a), null);
        // Argument order must match the constructor: provider, preferences, then session.
        return new ValidityRepository(validityProvider, validityPreferences, userService);
    }

    public ValidityRepositoryFactory() {
        super(1);
    }
}
