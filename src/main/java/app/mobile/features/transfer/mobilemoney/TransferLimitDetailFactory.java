package app.mobile.features.transfer.mobilemoney;

import app.cynovo.viewmodel.CynoVoViewModel;
import app.transfer.om.micro.TransferOMMicroAppItem;

public final class TransferLimitDetailFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TransferLimitDetailFactory INSTANCE = new TransferLimitDetailFactory();

    public TransferLimitDetailFactory() {
        super(1);
    }

    /**
     * Builds a new TransferOMMicroAppItem from 2, the same literal TransferLimitFactory wraps, and
     * from the looked-up CynoVoViewModel.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        org.kodein.di.DKodeinAware receiver = (org.kodein.di.bindings.NoArgSimpleBindingKodein) o;
        kotlin.Lazy typeTokens = null;
        Object viewModel = receiver.getDkodein().Instance(org.kodein.di.TypesKt.TT(new TransferRepositoryRef2().getSuperType()), null);
        return new TransferOMMicroAppItem(2, (CynoVoViewModel) viewModel);
    }
}
