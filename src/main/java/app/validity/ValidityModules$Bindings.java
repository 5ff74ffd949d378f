package app.validity;

import org.kodein.di.Kodein;

import u.a.a.l0;
import u.a.a.n0;
import u.a.a.u0.q;
import u.a.a.u0.v_2;

import z.u.c.i;

public final class ValidityModules$Bindings extends z.u.c.k implements z.u.b.l {
    public static final ValidityModules$Bindings INSTANCE = new ValidityModules$Bindings();

    @Override
    public Object y(Object arg) {
        Kodein.b DI = (Kodein.b) arg;
        i.f(DI, "$receiver");
        l0<ValidityLoader> typeReference = new ValidityLoaderRef();
        z.e_2 lazy = u.a.a.a.a_4;
        i.g(typeReference, "ref");
        // The key is ValidityLoader, but the binding's created type is ValidityRepository, built
        // by ValidityRepositoryFactory.
        Kodein.b.b_2 binder = DI.h(u.a.a.a.a(typeReference.a), null, null);
        ValidityRepositoryFactory validityRepositoryFactory = ValidityRepositoryFactory.INSTANCE;
        q m = DI.d();
        n0 arg2 = DI.b();
        l0<ValidityRepository> typeReference2 = new UserValidityRef();
        i.g(typeReference2, "ref");
        n0 type = u.a.a.a.a(typeReference2.a);
        binder.a(new v_2(m, arg2, type, null, true, validityRepositoryFactory));
        l0<ValidityPreferences> typeReference3 = new ValidityPreferencesRef();
        // The second binding supplies the ValidityPreferences that ValidityRepositoryFactory
        // requests, built by PreferencesFactory.
        Kodein.b.b_2 binder2 = DI.h(u.a.a.a.a(typeReference3.a), null, null);
        PreferencesFactory preferencesFactory = PreferencesFactory.INSTANCE;
        q m2 = DI.d();
        n0 arg3 = DI.b();
        l0<ValidityPreferences> typeReference4 = new ValidityPreferencesKey();
        i.g(typeReference4, "ref");
        n0 type2 = u.a.a.a.a(typeReference4.a);
        binder2.a(new v_2(m2, arg3, type2, null, true, preferencesFactory));
        return z.n.a;
    }

    public ValidityModules$Bindings() {
        super(1);
    }
}
