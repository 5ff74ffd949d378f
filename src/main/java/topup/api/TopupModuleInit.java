/*
 * Registers two singletons in a Kodein builder: the top-up HTTP API, keyed by TopUpApi and created
 * by TopupApiFactory, and the repository, keyed by the domain interface and created by
 * TopupRepositoryFactory as the concrete topup.api.TopupRepository. Each binding pairs a type key
 * from one TypeReference subclass with a Singleton whose created type comes from another. The
 * repository's creator looks up the untagged TopUpApi bound first here, so both bindings must land
 * in the same container.
 */
package topup.api;

import org.kodein.di.Kodein;

import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopupModuleInit extends Lambda implements Function1 {
    public static final TopupModuleInit INSTANCE = new TopupModuleInit();

    @Override
    public Object invoke(Object o) {
        Kodein.Builder receiver = (Kodein.Builder) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        TypeReference apiRef = new TopupApiRef();
        Intrinsics.checkNotNull(apiRef, "ref");
        // Tag and override flag are both null, so the API is bound untagged, which is what
        // TopupRepositoryFactory's null-tag lookup needs.
        Kodein.Builder.TypeBinder apiBinder = receiver.Bind(org.kodein.di.TypesKt.TT(apiRef.getSuperType()), null, null);
        TopupApiFactory apiFactory = TopupApiFactory.INSTANCE;
        Scope apiScope = receiver.getScope();
        TypeToken apiContextType = receiver.getContextType();
        TypeReference apiInstanceRef = new TopUpApiInstanceRef();
        Intrinsics.checkNotNull(apiInstanceRef, "ref");
        TypeToken apiInstanceType = org.kodein.di.TypesKt.TT(apiInstanceRef.getSuperType());
        // The entry type from TopUpApiInstanceRef is TopUpApi, the same type as the key from
        // TopupApiRef.
        Singleton apiEntry = new Singleton(apiScope, apiContextType, apiInstanceType, null, true, apiFactory);
        apiBinder.with(apiEntry);
        TypeReference repositoryRef = new DomainTopupRepositoryRef();
        Intrinsics.checkNotNull(repositoryRef, "ref");
        // Callers ask for the domain interface, and the singleton hands back the concrete
        // repository built around the shared API.
        Kodein.Builder.TypeBinder repositoryBinder = receiver.Bind(org.kodein.di.TypesKt.TT(repositoryRef.getSuperType()), null, null);
        TopupRepositoryFactory repositoryFactory = TopupRepositoryFactory.INSTANCE;
        Scope repositoryScope = receiver.getScope();
        TypeToken repositoryContextType = receiver.getContextType();
        TypeReference repositoryInstanceRef = new TopupRepositoryRef();
        Intrinsics.checkNotNull(repositoryInstanceRef, "ref");
        TypeToken repositoryInstanceType = org.kodein.di.TypesKt.TT(repositoryInstanceRef.getSuperType());
        Singleton repositoryEntry = new Singleton(repositoryScope, repositoryContextType, repositoryInstanceType, null, true, repositoryFactory);
        repositoryBinder.with(repositoryEntry);
        return Unit.INSTANCE;
    }

    public TopupModuleInit() {
        super(1);
    }
}
