package app.topup.data;

import app.cynovo.data.CynoVoHttpClient;

import org.kodein.di.Kodein;

import topup.om.network.TopupOMApi;

import u.a.a.l0;

import z.u.b.l;
import z.u.c.i;
import z.u.c.k;
import z.y.w.b.y0.m.k1.c;

/**
 * Builds TopupOMApi from the CynoVoHttpClient bound under the tag "omHttpClient". The tag
 * must match that client's binding, or the lookup fails.
 */
public final class CynoVoApiFactory extends k implements l {
    public static final CynoVoApiFactory instance = new CynoVoApiFactory();

    public CynoVoApiFactory() {
        super(1);
    }

    @Override
    public Object y(Object o) {
        u.a.a.l receiver = (u.a.a.u0.l) o;
        i.f(receiver, "$receiver");
        Kodein kodein = receiver.getKodein();
        l0 omHttpClientRef = new OmHttpClientRef();
        z.e_2 lazy = u.a.a.a.a_4;
        i.g(omHttpClientRef, "ref");
        // The delegate reference comes from TopupCynoVoModule.delegates[0], so that entry has
        // to stay at index 0.
        return (TopupOMApi) ((CynoVoHttpClient) ((z.k) c.f(kodein, u.a.a.a.a(omHttpClientRef.a), "omHttpClient")
                .a(null, TopupCynoVoModule.delegates[0])).getValue()).create(TopupOMApi.class);
    }
}
