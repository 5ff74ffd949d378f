package app.cynovo.data;

import cynovo.api.CynoVoApi;

import org.kodein.di.Kodein;

import u.a.a.l0;

/**
 * Produces CynoVoApi from the client tagged "omHttpClient". The tag and properties[2] must
 * stay in step with CynoVoModule.
 */
public final class HttpApiClientLookup extends z.u.c.k implements z.u.b.l {
    public static final HttpApiClientLookup INSTANCE = new HttpApiClientLookup();

    public HttpApiClientLookup() {
        super(1);
    }

    @Override
    public Object y(Object o) {
        u.a.a.l receiver = (u.a.a.u0.l) o;
        z.u.c.i.f(receiver, "$receiver");
        Kodein kodein = receiver.getKodein();
        l0 cynoVoHttpClientProvider = new CynoVoHttpClientProvider();
        z.e_2 typesLazy = u.a.a.a.a_4;
        z.u.c.i.g(cynoVoHttpClientProvider, "ref");
        // The client resolves lazily, and createApi builds the API from that client.
        return (CynoVoApi) ((CynoVoHttpClient) ((z.k) z.y.w.b.y0.m.k1.c.f(kodein, u.a.a.a.a(cynoVoHttpClientProvider.a), "omHttpClient")
                .a(null, CynoVoModule.properties[2])).getValue()).createApi(CynoVoApi.class);
    }
}
