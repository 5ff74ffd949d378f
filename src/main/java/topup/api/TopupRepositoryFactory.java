package topup.api;

import app.topup.api.TopUpApi;

import u.a.a.l0;

import z.u.b.l;
import z.u.c.i;
import z.u.c.k;

/**
 * Each call creates a new TopupRepository around the TopUpApi found through TopupClientRef.
 */
public final class TopupRepositoryFactory extends k implements l {
    public static final TopupRepositoryFactory INSTANCE = new TopupRepositoryFactory();

    @Override
    public Object y(Object o) {
        u.a.a.k receiver = (u.a.a.u0.l) o;
        i.f(receiver, "$receiver");
        u.a.a.l kodein = receiver.d();
        l0 ref = new TopupClientRef();
        z.e_2 lazy = u.a.a.a.a_4;
        i.g(ref, "ref");
        // The client comes from the receiver's container, with null as the second argument.
        return new TopupRepository((TopUpApi) kodein.a(u.a.a.a.a(ref.a), null));
    }

    public TopupRepositoryFactory() {
        super(1);
    }
}
