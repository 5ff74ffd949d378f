/*
 * Kodein creator for the ValidityLoader singleton. From the receiver's container it resolves an
 * optional ValidityProvider, then ValidityPreferences and UserSession, and passes all three to a
 * new ValidityRepository. ValidityModules$Bindings registers INSTANCE, and the PreferencesFactory
 * binding made there serves the preferences lookup.
 */
package app.validity;

import app.user.UserSession;

import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import org.kodein.di.TypeReference;

import kotlin.jvm.internal.Intrinsics;

public final class ValidityRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ValidityRepositoryFactory INSTANCE = new ValidityRepositoryFactory();

    @Override
    public Object invoke(Object arg) {
        NoArgSimpleBindingKodein containerBuilder = (NoArgSimpleBindingKodein) arg;
        Intrinsics.checkNotNullParameter(containerBuilder, "$receiver");
        DKodein providerLookup = containerBuilder.getDkodein();
        TypeReference<ValidityProvider> providerRef = new ValidityProviderRef();
        Intrinsics.checkNotNull(providerRef, "ref");
        // The provider alone goes through InstanceOrNull, not Instance; ValidityRepository's constructor accepts null
        // for this argument only.
        ValidityProvider validityProvider = (ValidityProvider) providerLookup.InstanceOrNull(TypesKt.TT(providerRef.getSuperType()), null);

        DKodein preferencesLookup = containerBuilder.getDkodein();
        TypeReference<ValidityPreferences> preferencesRef = new ValidityPrefsRef();
        Intrinsics.checkNotNull(preferencesRef, "ref");
        // Instance, unlike InstanceOrNull, fails when no ValidityPreferences is bound, so that
        // binding must be present in the container.
        ValidityPreferences validityPreferences = (ValidityPreferences) preferencesLookup.Instance(TypesKt.TT(preferencesRef.getSuperType()), null);

        DKodein sessionLookup = containerBuilder.getDkodein();
        TypeReference<UserSession> sessionRef = new UserServiceRef();
        Intrinsics.checkNotNull(sessionRef, "ref");
        // ValidityModules$Bindings does not bind UserSession, so another module in the same
        // container has to, or this lookup fails.
        UserSession userService = (UserSession) sessionLookup.Instance(TypesKt.TT(sessionRef.getSuperType()), null);
        // The arguments follow the constructor's order: provider, preferences, session.
        return new ValidityRepository(validityProvider, validityPreferences, userService);
    }

    public ValidityRepositoryFactory() {
        super(1);
    }
}
