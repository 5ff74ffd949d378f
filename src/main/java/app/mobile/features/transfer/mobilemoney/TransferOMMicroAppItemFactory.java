/*
 * Kodein factory lambda that looks up the container's CynoVoViewModel and wraps it in a new
 * TransferOMMicroAppItem on every invoke.
 */
package app.mobile.features.transfer.mobilemoney;

import app.cynovo.viewmodel.CynoVoViewModel;
import app.transfer.om.micro.TransferOMMicroAppItem;

public final class TransferOMMicroAppItemFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TransferOMMicroAppItemFactory INSTANCE = new TransferOMMicroAppItemFactory();

    public TransferOMMicroAppItemFactory() {
        super(1);
    }

    /**
     * Builds a new TransferOMMicroAppItem from 2, the same literal IntWrapperFactory wraps, and
     * from the looked-up CynoVoViewModel.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        // The receiver must be a NoArgSimpleBindingKodein; any other type throws
        // ClassCastException.
        org.kodein.di.DKodeinAware receiver = (org.kodein.di.bindings.NoArgSimpleBindingKodein) o;
        // Instance with a null tag needs an untagged view-model binding; without one the lookup
        // fails instead of giving null.
        Object viewModel = receiver.getDkodein().Instance(org.kodein.di.TypesKt.TT(new MicroAppViewModelRef().getSuperType()), null);
        return new TransferOMMicroAppItem(2, (CynoVoViewModel) viewModel);
    }
}
