/*
 * Creates the TransferCynoVoRemote singleton: when the container needs it, invoke takes the
 * DKodein from the binding context, resolves the untagged TransferOMApi binding and wraps it in a
 * new TransferCynoVoRemoteImpl.
 */
package app.transfer.cynovo.impl;

import app.transfer.api.TransferOMApi;
import app.transfer.cynovo.TransferCynoVoRemote;

import org.kodein.di.bindings.NoArgSimpleBindingKodein;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransferCynoVoRemoteFactory extends Lambda<TransferCynoVoRemote> implements Function1<NoArgSimpleBindingKodein, TransferCynoVoRemote> {

    public static final TransferCynoVoRemoteFactory INSTANCE = new TransferCynoVoRemoteFactory();

    public TransferCynoVoRemoteFactory() {
        super(1);
    }

    @Override
    public TransferCynoVoRemote invoke(NoArgSimpleBindingKodein p) {
        org.kodein.di.DKodein kodein = p.getDkodein();
        // The cast is needed because the Java call to Instance yields an untyped value.
        TransferOMApi api = (TransferOMApi) kodein.Instance(org.kodein.di.TypesKt.TT(new CynoVoApiHandlerTypeToken().getSuperType()), null);
        return new TransferCynoVoRemoteImpl(api);
    }

}
