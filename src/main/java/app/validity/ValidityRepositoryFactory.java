package app.validity;

import app.user.UserSession;

import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import org.kodein.di.TypeReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a ValidityRepository from three container lookups: provider, preferences and user
 * session.
 */
public final class ValidityRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ValidityRepositoryFactory INSTANCE = new ValidityRepositoryFactory();

    @Override
    public Object invoke(Object arg) {
        NoArgSimpleBindingKodein containerBuilder = (NoArgSimpleBindingKodein) arg;
        Intrinsics.checkNotNullParameter(containerBuilder, "$receiver");
        DKodein factoryProvider = containerBuilder.getDkodein();
        TypeReference<ValidityProvider> typeReference = new ValidityProviderRef();
        Intrinsics.checkNotNull(typeReference, "ref");
        // The provider alone goes through InstanceOrNull, not Instance; ValidityRepository's constructor accepts null
        // for this argument only.
        ValidityProvider validityProvider = (ValidityProvider) factoryProvider.InstanceOrNull(TypesKt.TT(typeReference.getSuperType()), null);

        DKodein factoryProvider2 = containerBuilder.getDkodein();
        TypeReference<ValidityPreferences> typeReference2 = new ValidityPrefsRef();
        Intrinsics.checkNotNull(typeReference2, "ref");
        ValidityPreferences validityPreferences = (ValidityPreferences) factoryProvider2.Instance(TypesKt.TT(typeReference2.getSuperType()), null);

        DKodein containerBuilder2 = containerBuilder.getDkodein();
        TypeReference<UserSession> typeReference3 = new UserServiceRef();
        Intrinsics.checkNotNull(typeReference3, "ref");
        UserSession userService = (UserSession) containerBuilder2.Instance(TypesKt.TT(typeReference3.getSuperType()), null);
        // Argument order must match the constructor: provider, preferences, then session.
        return new ValidityRepository(validityProvider, validityPreferences, userService);
    }

    public ValidityRepositoryFactory() {
        super(1);
    }
}
