package app.transfer.cynovo.impl;

import org.kodein.di.Kodein;

import org.kodein.di.bindings.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Module body: each binding is keyed on an interface type and backed by a Singleton built through
 * a stateless factory.
 */
public final class TransferCynoVoDiModuleInit extends Lambda<Unit>
        implements Function1<Kodein.Builder, Unit> {

    public static final TransferCynoVoDiModuleInit INSTANCE = new TransferCynoVoDiModuleInit();

    public TransferCynoVoDiModuleInit() {
        super(1);
    }

    @Override
    public Unit invoke(Kodein.Builder builder) {
        // Binds the transfer API and the repository as synchronized singletons
        builder.Bind(org.kodein.di.TypesKt.TT(new CynoVoApiTypeToken().getSuperType()), null, null)
                .with(new Singleton(builder.getScope(), builder.getContextType(), org.kodein.di.TypesKt.TT(new CynoVoApiArgTypeToken().getSuperType()), null, true, CynoVoApiProvider.INSTANCE));

        // Bound as TransferCynoVoRemote but created as the Impl, so callers must request the
        // interface type to get it.
        builder.Bind(org.kodein.di.TypesKt.TT(new TransferCynoVoRemoteTypeToken().getSuperType()), null, null)
                .with(new Singleton(builder.getScope(), builder.getContextType(), org.kodein.di.TypesKt.TT(new TransferCynoVoRemoteImplTypeToken().getSuperType()), null, true, TransferCynoVoRemoteFactory.INSTANCE));

        return Unit.INSTANCE;
    }

}
