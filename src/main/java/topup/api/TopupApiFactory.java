package topup.api;

import app.http.ApiFactory;
import app.topup.api.TopUpApi;

import org.kodein.di.Kodein;

import u.a.a.l0;

import z.u.b.l;
import z.u.c.i;
import z.u.c.k;

/**
 * Builds TopUpApi for the binding in TopupModuleInit. Every call repeats the tagged ApiFactory
 * lookup and calls createApi again.
 */
public final class TopupApiFactory extends k implements l {
    public static final TopupApiFactory INSTANCE = new TopupApiFactory();

    @Override
    public Object y(Object o) {
        // The argument must be a u.a.a.u0.l, or the cast throws ClassCastException.
        u.a.a.l receiver = (u.a.a.u0.l) o;
        i.f(receiver, "$receiver");
        Kodein kodein = receiver.getKodein();
        l0 ref = new ApiFactoryRef();
        z.e_2 lazy = u.a.a.a.a_4;
        i.g(ref, "ref");
        // Looks up the API factory bound under the "EdenHttpClient" tag and builds the top-up API from it
        return (TopUpApi) ((ApiFactory) ((z.k) z.y.w.b.y0.m.k1.c.f(kodein, u.a.a.a.a(ref.a), "EdenHttpClient")
                .a(null, TopupDi.delegatedProperties[0])).getValue()).createApi(TopUpApi.class);
    }

    public TopupApiFactory() {
        super(1);
    }
}
