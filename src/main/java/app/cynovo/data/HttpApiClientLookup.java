/*
 * Binding body for the untagged CynoVoApi. It resolves the CynoVoHttpClient tagged "omHttpClient"
 * through a property delegate, reads it at once with getValue, and returns what that client's
 * createApi builds for the CynoVoApi interface.
 */
package app.cynovo.data;

import cynovo.api.CynoVoApi;

import org.kodein.di.Kodein;

import org.kodein.di.TypeReference;

/**
 * Produces CynoVoApi from the client tagged "omHttpClient". The tag and properties[2] must
 * stay in step with CynoVoModule.
 */
public final class HttpApiClientLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final HttpApiClientLookup INSTANCE = new HttpApiClientLookup();

    public HttpApiClientLookup() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The binding receiver is held as DKodein, which is enough to reach getKodein.
        org.kodein.di.DKodein receiver = (org.kodein.di.bindings.NoArgSimpleBindingKodein) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Kodein kodein = receiver.getKodein();
        TypeReference cynoVoHttpClientProvider = new CynoVoHttpClientProvider();
        kotlin.jvm.internal.Intrinsics.checkNotNull(cynoVoHttpClientProvider, "ref");
        // The delegate is read immediately, so this lazy lookup defers nothing, and a missing
        // client binding fails here.
        return ((CynoVoHttpClient) org.kodein.di.KodeinAwareKt.Instance(kodein, org.kodein.di.TypesKt.TT(cynoVoHttpClientProvider.getSuperType()), "omHttpClient")
                .provideDelegate(null, CynoVoModule.properties[2]).getValue()).createApi(CynoVoApi.class);
    }
}
