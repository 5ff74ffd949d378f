/*
 * Kodein.Module runs this lambda as the init block of topupCynoVoDataModule, adding two singletons
 * to the builder. Each binding pairs a bound type with a created type and a creation lambda. The
 * repository's creation lambda resolves the API binding, so both must be in the same container.
 */
package app.topup.data;

import org.kodein.di.Kodein;

import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Registers two bindings. One is TopupOMApi, built by CynoVoApiFactory. The other is
 * TopupOMRepository, served by a TopupTransactionRepository from TopupRepositoryFactory.
 */
public final class ModuleBindings extends Lambda implements Function1 {
    public static final ModuleBindings INSTANCE = new ModuleBindings();

    public ModuleBindings() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        TypeReference factoryTypeRef = new TopupCynoVoApiRef();
        Intrinsics.checkNotNull(factoryTypeRef, "ref");
        // The bound type comes from TopupCynoVoApiRef. The null tag makes the binding untagged,
        // which matches the untagged lookup in TopupRepositoryFactory.
        Kodein.Builder.TypeBinder apiBinder = builder.Bind(org.kodein.di.TypesKt.TT(factoryTypeRef.getSuperType()), null, null);
        CynoVoApiFactory apiFactory = CynoVoApiFactory.instance;
        Scope apiScope = builder.getScope();
        TypeToken apiContextType = builder.getContextType();
        TypeReference apiRef = new CynoVoApiRef();
        Intrinsics.checkNotNull(apiRef, "ref");
        TypeToken apiType = org.kodein.di.TypesKt.TT(apiRef.getSuperType());
        // The Singleton runs CynoVoApiFactory once in the builder's current scope and context
        // type, and then reuses that API instance.
        apiBinder.with(new Singleton(apiScope, apiContextType, apiType, null, true, apiFactory));
        TypeReference repositoryRef = new TopupRepositoryRef();
        Intrinsics.checkNotNull(repositoryRef, "ref");
        Kodein.Builder.TypeBinder repositoryBinder = builder.Bind(org.kodein.di.TypesKt.TT(repositoryRef.getSuperType()), null, null);
        TopupRepositoryFactory repositoryFactory = TopupRepositoryFactory.instance;
        Scope repositoryScope = builder.getScope();
        TypeToken repositoryContextType = builder.getContextType();
        TypeReference transactionRef = new TopupTransactionRef();
        Intrinsics.checkNotNull(transactionRef, "ref");
        TypeToken repositoryType = org.kodein.di.TypesKt.TT(transactionRef.getSuperType());
        repositoryBinder.with(new Singleton(repositoryScope, repositoryContextType, repositoryType, null, true, repositoryFactory));
        // Kodein init blocks return Unit. All work here is done by side effects on the builder.
        return Unit.INSTANCE;
    }
}
