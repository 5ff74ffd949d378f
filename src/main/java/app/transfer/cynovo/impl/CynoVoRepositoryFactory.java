package app.transfer.cynovo.impl;

import app.transfer.api.TransferOMApi;
import app.transfer.cynovo.TransferCynoVoRemote;

import u.a.a.u0.NoArgSimpleBindingKodein;

import z.u.b.Function1;
import z.u.c.Lambda;

/**
 * Builds the repository on first retrieval of its singleton, taking the API from the same
 * container.
 */
public final class CynoVoRepositoryFactory extends Lambda implements Function1<NoArgSimpleBindingKodein, TransferCynoVoRemote> {

    public static final CynoVoRepositoryFactory INSTANCE = new CynoVoRepositoryFactory();

    public CynoVoRepositoryFactory() {
        super(1);
    }

    @Override
    public TransferCynoVoRemote invoke(NoArgSimpleBindingKodein p) {
        u.a.a.l kodein = p.d();
        // The null tag matches the untagged TransferOMApi binding; passing any tag here would miss
        // it.
        TransferOMApi api = (TransferOMApi) kodein.a(u.a.a.a.a(new CynoVoApiHandlerTypeToken().superType), null);
        return new TransferCynoVoRepositoryImpl(api);
    }

}
