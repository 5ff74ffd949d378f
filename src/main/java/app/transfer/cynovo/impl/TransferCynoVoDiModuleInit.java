package app.transfer.cynovo.impl;

import org.kodein.di.Kodein;

import u.a.a.u0.Singleton;

import z.Unit;
import z.u.b.Function1;
import z.u.c.Lambda;

/**
 * Module body: each binding is keyed on an interface type and backed by a Singleton built through
 * a stateless factory.
 */
public final class TransferCynoVoDiModuleInit extends Lambda
        implements Function1<Kodein.Builder, Unit> {

    public static final TransferCynoVoDiModuleInit INSTANCE = new TransferCynoVoDiModuleInit();

    public TransferCynoVoDiModuleInit() {
        super(1);
    }

    @Override
    public Unit invoke(Kodein.Builder builder) {
        // Binds the transfer API and the repository as synchronized singletons
        builder.h(u.a.a.a.a(new CynoVoApiTypeToken().superType), null, null)
                .a(new Singleton(builder.d(), builder.b(), u.a.a.a.a(new CynoVoApiArgTypeToken().superType), null, true, CynoVoApiProvider.INSTANCE));

        // Bound as TransferCynoVoRemote but created as the Impl, so callers must request the
        // interface type to get it.
        builder.h(u.a.a.a.a(new CynoVoRepositoryTypeToken().superType), null, null)
                .a(new Singleton(builder.d(), builder.b(), u.a.a.a.a(new CynoVoRepositoryImplTypeToken().superType), null, true, CynoVoRepositoryFactory.INSTANCE));

        return Unit.INSTANCE;
    }

}
