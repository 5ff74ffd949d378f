/*
 * Builds the TransactionsRemoteRepository for the data module's singleton. invoke resolves the
 * untagged TransactionsHistoryApi from the receiver's direct Kodein and wraps it in the
 * repository.
 */
package transactions.history.remote;

import app.transactions.history.api.TransactionsHistoryApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.DKodein;
import org.kodein.di.DKodeinAware;
import org.kodein.di.TypeReference;

public final class OmRepositoryFactory extends Lambda implements Function1 {
    public static final OmRepositoryFactory INSTANCE = new OmRepositoryFactory();

    @Override
    public Object invoke(Object o) {
        DKodeinAware receiver = (DKodeinAware) o;
        DKodein dkodein = receiver.getDkodein();
        TypeReference apiRef = new OmApiRefAlias();
        // This lookup reaches the API singleton that OmApiFactory creates, so the repository
        // shares one API instance per scope.
        TransactionsHistoryApi api = (TransactionsHistoryApi) dkodein.Instance(org.kodein.di.TypesKt.TT(apiRef.getSuperType()), null);
        return new TransactionsRemoteRepository(api);
    }

    public OmRepositoryFactory() {
        super(1);
    }
}
