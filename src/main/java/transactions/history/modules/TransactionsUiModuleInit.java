/*
 * Registers the UI-layer binding when Kodein runs the module's init block.
 * TransactionsHistoryOMViewModel is bound to a provider backed by
 * TransactionsHistoryOMViewModelFactory, and CynoVoModule is then imported once.
 */
package transactions.history.modules;

import app.cynovo.data.CynoVoModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.Kodein;
import org.kodein.di.TypeReference;
import org.kodein.di.TypeToken;
import org.kodein.di.bindings.Provider;

public final class TransactionsUiModuleInit extends Lambda implements Function1 {
    public static final TransactionsUiModuleInit INSTANCE = new TransactionsUiModuleInit();

    @Override
    public Object invoke(Object o) {
        Kodein.Builder builder = (Kodein.Builder) o;
        TypeReference boundRef = new TransactionsHistoryOMViewModelRef();
        Kodein.Builder.TypeBinder binder = builder.Bind(org.kodein.di.TypesKt.TT(boundRef.getSuperType()), null, null);
        TransactionsHistoryOMViewModelFactory creator = TransactionsHistoryOMViewModelFactory.INSTANCE;
        TypeToken contextType = builder.getContextType();
        TypeReference createdRef = new TransactionsHistoryOMViewModelInstanceRef();
        TypeToken createdType = org.kodein.di.TypesKt.TT(createdRef.getSuperType());
        // A Provider has no scope and calls its creator on every retrieval. Each request therefore
        // gets a new view model, unlike the singletons in the domain and data modules.
        binder.with(new Provider(contextType, createdType, creator));
        // importOnce skips CynoVoModule if it has already been imported into this container, so
        // other modules that import it too do not clash.
        builder.importOnce(CynoVoModule.module, false);
        return Unit.INSTANCE;
    }

    public TransactionsUiModuleInit() {
        super(1);
    }
}
