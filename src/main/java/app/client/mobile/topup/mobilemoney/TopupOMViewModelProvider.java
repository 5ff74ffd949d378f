package app.client.mobile.topup.mobilemoney;

import app.topup.cynovo.service.TopupOMService;
import app.money.callbacks.TopupOMViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory wrapping the resolved service in a new TopupOMViewModel. Its receiver
 * is a org.kodein.di.bindings.NoArgBindingKodein, not the org.kodein.di.bindings.NoArgSimpleBindingKodein the v_2 providers take.
 */
public final class TopupOMViewModelProvider extends Lambda implements Function1 {
    public static final TopupOMViewModelProvider INSTANCE = new TopupOMViewModelProvider();

    public TopupOMViewModelProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        org.kodein.di.DKodeinAware kodeinAware = (org.kodein.di.bindings.NoArgBindingKodein) receiver;
        TopupOMService service = (TopupOMService) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new ViewModelServiceTypeRef().getSuperType()), null);
        return new TopupOMViewModel(service);
    }
}
