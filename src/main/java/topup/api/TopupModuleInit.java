package topup.api;

import org.kodein.di.Kodein;

import u.a.a.l0;
import u.a.a.n0;
import u.a.a.u0.q;
import u.a.a.u0.v_2;

import z.n;
import z.u.b.l;
import z.u.c.i;
import z.u.c.k;

/**
 * Declares two bindings. TopUpApi is built by TopupApiFactory, and the domain TopupRepository by
 * TopupRepositoryFactory.
 */
public final class TopupModuleInit extends k implements l {
    public static final TopupModuleInit INSTANCE = new TopupModuleInit();

    @Override
    public Object y(Object o) {
        Kodein.Builder receiver = (Kodein.Builder) o;
        i.f(receiver, "$receiver");
        l0 ref = new TopupApiRef();
        z.e_2 lazy = u.a.a.a.a_4;
        i.g(ref, "ref");
        Kodein.Builder.TypeBinder binder = receiver.h(u.a.a.a.a(ref.a), null, null);
        TopupApiFactory instance = TopupApiFactory.INSTANCE;
        q contextType = receiver.d();
        n0 argType = receiver.b();
        l0 ref2 = new ApiHttpClientRef();
        i.g(ref2, "ref");
        n0 type = u.a.a.a.a(ref2.a);
        // The entry type from ApiHttpClientRef is TopUpApi, the same type as the key from
        // TopupApiRef.
        v_2 entry = new v_2(contextType, argType, type, null, true, instance);
        binder.a(entry);
        l0 ref3 = new TopupServiceRef();
        i.g(ref3, "ref");
        Kodein.Builder.TypeBinder binder2 = receiver.h(u.a.a.a.a(ref3.a), null, null);
        TopupRepositoryFactory instance2 = TopupRepositoryFactory.INSTANCE;
        q contextType2 = receiver.d();
        n0 argType2 = receiver.b();
        l0 ref4 = new TopupRepositoryRef();
        i.g(ref4, "ref");
        n0 type2 = u.a.a.a.a(ref4.a);
        // The key is the domain interface but the entry type is the concrete
        // topup.api.TopupRepository.
        v_2 entry2 = new v_2(contextType2, argType2, type2, null, true, instance2);
        binder2.a(entry2);
        return n.a;
    }

    public TopupModuleInit() {
        super(1);
    }
}
