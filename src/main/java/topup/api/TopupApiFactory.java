package topup.api;

import app.http.ApiFactory;
import app.topup.api.TopUpApi;

import org.kodein.di.Kodein;

import org.kodein.di.TypeReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds TopUpApi for the binding in TopupModuleInit. Every call repeats the tagged ApiFactory
 * lookup and calls createApi again.
 */
public final class TopupApiFactory extends Lambda implements Function1 {
    public static final TopupApiFactory INSTANCE = new TopupApiFactory();

    @Override
    public Object invoke(Object o) {
        // The argument must be a org.kodein.di.bindings.NoArgSimpleBindingKodein, or the cast throws ClassCastException.
        org.kodein.di.DKodein receiver = (org.kodein.di.bindings.NoArgSimpleBindingKodein) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Kodein kodein = receiver.getKodein();
        TypeReference ref = new ApiFactoryRef();
        Intrinsics.checkNotNull(ref, "ref");
        // Looks up the API factory bound under the "EdenHttpClient" tag and builds the top-up API from it
        return ((ApiFactory) org.kodein.di.KodeinAwareKt.Instance(kodein, org.kodein.di.TypesKt.TT(ref.getSuperType()), "EdenHttpClient")
                .provideDelegate(null, TopupDi.delegatedProperties[0]).getValue()).createApi(TopUpApi.class);
    }

    public TopupApiFactory() {
        super(1);
    }
}
