package app.topup.data;

import topup.om.network.TopupOMApi;

import u.a.a.l0;

import z.u.b.l;
import z.u.c.i;
import z.u.c.k;

/**
 * Creates a TopupTransactionRepository around the TopupOMApi instance that the container already
 * holds.
 */
public final class TopupRepositoryFactory extends k implements l {
    public static final TopupRepositoryFactory instance = new TopupRepositoryFactory();

    public TopupRepositoryFactory() {
        super(1);
    }

    @Override
    public Object y(Object o) {
        u.a.a.k receiver = (u.a.a.u0.l) o;
        i.f(receiver, "$receiver");
        u.a.a.l kodein = receiver.d();
        l0 cynoVoApiProviderRef = new CynoVoApiProviderRef();
        z.e_2 lazy = u.a.a.a.a_4;
        i.g(cynoVoApiProviderRef, "ref");
        // The lookup passes null as its tag, the same null used when ModuleBindings registers
        // TopupOMApi.
        TopupOMApi api = (TopupOMApi) kodein.a(u.a.a.a.a(cynoVoApiProviderRef.a), null);
        return new TopupTransactionRepository(api);
    }
}
