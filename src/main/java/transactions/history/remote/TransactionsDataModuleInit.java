/*
 * Registers the data-layer bindings when Kodein runs the module's init block.
 * TransactionsHistoryApi is bound to a singleton built by OmApiFactory.
 * TransactionsHistoryRepository is bound to a singleton TransactionsRemoteRepository built by
 * OmRepositoryFactory. Both bindings use the builder's scope and context type, so each instance is
 * created on first request and reused after that.
 */
package transactions.history.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;
import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

public final class TransactionsDataModuleInit extends Lambda implements Function1 {
    public static final TransactionsDataModuleInit INSTANCE = new TransactionsDataModuleInit();

    @Override
    public Object invoke(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        TypeReference apiRef = new OmApiRef();
        Kodein.Builder.TypeBinder apiBinder = builder.Bind(org.kodein.di.TypesKt.TT(apiRef.getSuperType()), null, null);
        OmApiFactory apiCreator = OmApiFactory.INSTANCE;
        Scope apiScope = builder.getScope();
        TypeToken apiContextType = builder.getContextType();
        TypeReference apiCreatedRef = new OmApiTypeRef();
        TypeToken apiCreatedType = org.kodein.di.TypesKt.TT(apiCreatedRef.getSuperType());
        apiBinder.with(new Singleton(apiScope, apiContextType, apiCreatedType, null, true, apiCreator));
        TypeReference repositoryRef = new OmTransactionRef();
        // TransactionsDataFactory resolves this binding as its TransactionsHistoryRepository, so
        // the domain layer receives the remote repository built here.
        Kodein.Builder.TypeBinder repositoryBinder = builder.Bind(org.kodein.di.TypesKt.TT(repositoryRef.getSuperType()), null, null);
        OmRepositoryFactory repositoryCreator = OmRepositoryFactory.INSTANCE;
        Scope repositoryScope = builder.getScope();
        TypeToken repositoryContextType = builder.getContextType();
        TypeReference repositoryCreatedRef = new TransactionsRemoteRepositoryRef();
        TypeToken repositoryCreatedType = org.kodein.di.TypesKt.TT(repositoryCreatedRef.getSuperType());
        // The key is the interface while the created type is TransactionsRemoteRepository, so
        // callers that resolve the key see only TransactionsHistoryRepository.
        repositoryBinder.with(new Singleton(repositoryScope, repositoryContextType, repositoryCreatedType, null, true, repositoryCreator));
        return Unit.INSTANCE;
    }

    public TransactionsDataModuleInit() {
        super(1);
    }
}
