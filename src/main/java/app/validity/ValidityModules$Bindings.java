/*
 * Configuration lambda for the validity Kodein module. It binds ValidityLoader to a singleton
 * built by ValidityRepositoryFactory, and ValidityPreferences to a singleton built by
 * PreferencesFactory. Both singletons use the builder's current scope and context type. The
 * repository factory itself looks up ValidityPreferences, so the two bindings work as a pair.
 */
package app.validity;

import org.kodein.di.Kodein;

import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

import kotlin.jvm.internal.Intrinsics;

public final class ValidityModules$Bindings extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ValidityModules$Bindings INSTANCE = new ValidityModules$Bindings();

    @Override
    public Object invoke(Object arg) {
        Kodein.Builder builder = (Kodein.Builder) arg;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        TypeReference<ValidityLoader> loaderRef = new ValidityLoaderRef();
        Intrinsics.checkNotNull(loaderRef, "ref");
        // The bind key comes from ValidityLoaderRef's type argument, and Bind returns a binder
        // that the with call below completes.
        Kodein.Builder.TypeBinder binder = builder.Bind(TypesKt.TT(loaderRef.getSuperType()), null, null);
        ValidityRepositoryFactory validityRepositoryFactory = ValidityRepositoryFactory.INSTANCE;
        Scope scope = builder.getScope();
        TypeToken contextType = builder.getContextType();
        TypeReference<ValidityRepository> repositoryRef = new UserValidityRef();
        Intrinsics.checkNotNull(repositoryRef, "ref");
        TypeToken repositoryType = TypesKt.TT(repositoryRef.getSuperType());
        // Requests for ValidityLoader receive a ValidityRepository, whose created type is taken
        // from UserValidityRef.
        binder.with(new Singleton(scope, contextType, repositoryType, null, true, validityRepositoryFactory));
        TypeReference<ValidityPreferences> preferencesRef = new ValidityPreferencesRef();
        // The binding is keyed by the type from ValidityPreferencesRef, while
        // ValidityPreferencesKey below supplies the created type; both carry ValidityPreferences.
        Kodein.Builder.TypeBinder preferencesBinder = builder.Bind(TypesKt.TT(preferencesRef.getSuperType()), null, null);
        PreferencesFactory preferencesFactory = PreferencesFactory.INSTANCE;
        Scope preferencesScope = builder.getScope();
        TypeToken preferencesContextType = builder.getContextType();
        TypeReference<ValidityPreferences> preferencesKey = new ValidityPreferencesKey();
        Intrinsics.checkNotNull(preferencesKey, "ref");
        TypeToken preferencesType = TypesKt.TT(preferencesKey.getSuperType());
        preferencesBinder.with(new Singleton(preferencesScope, preferencesContextType, preferencesType, null, true, preferencesFactory));
        // Unit is the result the Function1 contract of the module's init lambda expects.
        return kotlin.Unit.INSTANCE;
    }

    public ValidityModules$Bindings() {
        super(1);
    }
}
