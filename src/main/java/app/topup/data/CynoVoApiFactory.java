package app.topup.data;

import app.cynovo.data.CynoVoHttpClient;

import org.kodein.di.Kodein;

import topup.om.network.TopupOMApi;

import org.kodein.di.TypeReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.kodein.di.KodeinAwareKt;

/**
 * Builds TopupOMApi from the CynoVoHttpClient bound under the tag "omHttpClient". The tag
 * must match that client's binding, or the lookup fails.
 */
public final class CynoVoApiFactory extends Lambda implements Function1 {
    public static final CynoVoApiFactory instance = new CynoVoApiFactory();

    public CynoVoApiFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        org.kodein.di.DKodein receiver = (org.kodein.di.bindings.NoArgSimpleBindingKodein) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Kodein kodein = receiver.getKodein();
        TypeReference omHttpClientRef = new OmHttpClientRef();
        Intrinsics.checkNotNull(omHttpClientRef, "ref");
        // The delegate reference comes from TopupCynoVoModule.delegates[0], so that entry has
        // to stay at index 0.
        return ((CynoVoHttpClient) KodeinAwareKt.Instance(kodein, org.kodein.di.TypesKt.TT(omHttpClientRef.getSuperType()), "omHttpClient")
                .provideDelegate(null, TopupCynoVoModule.delegates[0]).getValue()).createApi(TopupOMApi.class);
    }
}
