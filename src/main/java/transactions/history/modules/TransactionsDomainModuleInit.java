/*
 * Registers the domain-layer binding when Kodein runs the module's init block on a builder.
 * TransactionsDataSource is bound to a singleton that creates a TransactionsHistoryRepositoryImpl
 * through TransactionsDataFactory, using the builder's current scope and context type.
 */
package transactions.history.modules;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;
import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.bindings.Scope;
import org.kodein.di.bindings.Singleton;

public final class TransactionsDomainModuleInit extends Lambda implements Function1 {
    public static final TransactionsDomainModuleInit INSTANCE = new TransactionsDomainModuleInit();

    @Override
    public Object invoke(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        TypeReference boundRef = new TransactionsDataSourceRef();
        Kodein.Builder.TypeBinder binder = builder.Bind(org.kodein.di.TypesKt.TT(boundRef.getSuperType()), null, null);
        TransactionsDataFactory creator = TransactionsDataFactory.INSTANCE;
        Scope scope = builder.getScope();
        TypeToken contextType = builder.getContextType();
        TypeReference createdRef = new TransactionsHistoryRepositoryImplRef();
        TypeToken createdType = org.kodein.di.TypesKt.TT(createdRef.getSuperType());
        // A Kodein Singleton builds its instance lazily on the first retrieval and then returns
        // that same instance. As a result, TransactionsDataFactory runs at most once per scope.
        binder.with(new Singleton(scope, contextType, createdType, null, true, creator));
        return Unit.INSTANCE;
    }

    public TransactionsDomainModuleInit() {
        super(1);
    }
}
