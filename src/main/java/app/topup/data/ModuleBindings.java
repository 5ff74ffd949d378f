package app.topup.data;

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
 * Registers two bindings. One is TopupOMApi, built by CynoVoApiFactory. The other is
 * TopupOMRepository, served by a TopupTransactionRepository from TopupRepositoryFactory.
 */
public final class ModuleBindings extends k implements l {
    public static final ModuleBindings INSTANCE = new ModuleBindings();

    public ModuleBindings() {
        super(1);
    }

    @Override
    public Object y(Object o) {
        Kodein.b builder = (Kodein.b) o;
        i.f(builder, "$receiver");
        l0 factoryTypeRef = new TopupCynoVoApiRef();
        z.e_2 lazy = u.a.a.a.a_4;
        i.g(factoryTypeRef, "ref");
        // The API binding is made with null tag arguments, and TopupRepositoryFactory looks it up
        // with a null tag.
        Kodein.b.b_2 apiBinder = builder.h(u.a.a.a.a(factoryTypeRef.a), null, null);
        CynoVoApiFactory apiFactory = CynoVoApiFactory.instance;
        q apiScope = builder.d();
        n0 apiContextType = builder.b();
        l0 apiRef = new CynoVoApiRef();
        i.g(apiRef, "ref");
        n0 apiType = u.a.a.a.a(apiRef.a);
        apiBinder.a(new v_2(apiScope, apiContextType, apiType, null, true, apiFactory));
        l0 repositoryRef = new TopupRepositoryRef();
        i.g(repositoryRef, "ref");
        Kodein.b.b_2 repositoryBinder = builder.h(u.a.a.a.a(repositoryRef.a), null, null);
        TopupRepositoryFactory repositoryFactory = TopupRepositoryFactory.instance;
        q repositoryScope = builder.d();
        n0 repositoryContextType = builder.b();
        l0 transactionRef = new TopupTransactionRef();
        i.g(transactionRef, "ref");
        n0 repositoryType = u.a.a.a.a(transactionRef.a);
        // The repository's factory resolves TopupOMApi, so it depends on the API binding
        // registered above.
        repositoryBinder.a(new v_2(repositoryScope, repositoryContextType, repositoryType, null, true, repositoryFactory));
        return n.a;
    }
}
