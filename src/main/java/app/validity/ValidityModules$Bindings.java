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
        Kodein.Builder DI = (Kodein.Builder) arg;
        Intrinsics.checkNotNullParameter(DI, "$receiver");
        TypeReference<ValidityLoader> typeReference = new ValidityLoaderRef();
        Intrinsics.checkNotNull(typeReference, "ref");
        // The key is ValidityLoader, but the binding's created type is ValidityRepository, built
        // by ValidityRepositoryFactory.
        Kodein.Builder.TypeBinder binder = DI.Bind(TypesKt.TT(typeReference.getSuperType()), null, null);
        ValidityRepositoryFactory validityRepositoryFactory = ValidityRepositoryFactory.INSTANCE;
        Scope m = DI.getScope();
        TypeToken arg2 = DI.getContextType();
        TypeReference<ValidityRepository> typeReference2 = new UserValidityRef();
        Intrinsics.checkNotNull(typeReference2, "ref");
        TypeToken type = TypesKt.TT(typeReference2.getSuperType());
        binder.with(new Singleton(m, arg2, type, null, true, validityRepositoryFactory));
        TypeReference<ValidityPreferences> typeReference3 = new ValidityPreferencesRef();
        // The second binding supplies the ValidityPreferences that ValidityRepositoryFactory
        // requests, built by PreferencesFactory.
        Kodein.Builder.TypeBinder binder2 = DI.Bind(TypesKt.TT(typeReference3.getSuperType()), null, null);
        PreferencesFactory preferencesFactory = PreferencesFactory.INSTANCE;
        Scope m2 = DI.getScope();
        TypeToken arg3 = DI.getContextType();
        TypeReference<ValidityPreferences> typeReference4 = new ValidityPreferencesKey();
        Intrinsics.checkNotNull(typeReference4, "ref");
        TypeToken type2 = TypesKt.TT(typeReference4.getSuperType());
        binder2.with(new Singleton(m2, arg3, type2, null, true, preferencesFactory));
        return kotlin.Unit.INSTANCE;
    }

    public ValidityModules$Bindings() {
        super(1);
    }
}
