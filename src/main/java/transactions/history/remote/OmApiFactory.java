/*
 * Creates the TransactionsHistoryApi for the data module's singleton binding. invoke takes the
 * receiver's Kodein and resolves a CynoVoHttpClient through a Kodein property delegate. It reads
 * the delegate's value right away, then asks that client to build an implementation of the API
 * interface.
 */
package transactions.history.remote;

import app.cynovo.data.CynoVoHttpClient;
import app.transactions.history.api.TransactionsHistoryApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.kodein.di.DKodein;
import org.kodein.di.Kodein;
import org.kodein.di.TypeReference;

public final class OmApiFactory extends Lambda implements Function1 {
    public static final OmApiFactory INSTANCE = new OmApiFactory();

    @Override
    public Object invoke(Object o) {
        DKodein receiver = (DKodein) o;
        Kodein kodein = receiver.getKodein();
        // delegatedProperties[0] supplies the property metadata that provideDelegate requires; it
        // is defined in TransactionsDataModule.
        TypeReference clientRef = new OmNetworkRef();
        // Resolves the HTTP client bound under the "omHttpClient" tag
        return ((CynoVoHttpClient) org.kodein.di.KodeinAwareKt.Instance(kodein, org.kodein.di.TypesKt.TT(clientRef.getSuperType()), "omHttpClient")
                .provideDelegate(null, TransactionsDataModule.delegatedProperties[0]).getValue()).createApi(TransactionsHistoryApi.class);
    }

    public OmApiFactory() {
        super(1);
    }
}
