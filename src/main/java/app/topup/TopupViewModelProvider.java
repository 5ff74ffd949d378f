package app.topup;

import topup.domain.TopupService;
import app.mobile.modules.topup.flow.TopupViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory, so one shared INSTANCE serves. Its receiver is cast to org.kodein.di.bindings.NoArgBindingKodein to match
 * the org.kodein.di.bindings.Provider binding it is used with.
 */
public final class TopupViewModelProvider extends Lambda implements Function1 {
    public static final TopupViewModelProvider INSTANCE = new TopupViewModelProvider();

    public TopupViewModelProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        org.kodein.di.DKodeinAware kodeinAware = (org.kodein.di.bindings.NoArgBindingKodein) receiver;
        TopupService service = (TopupService) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new ViewModelServiceTypeRef().getSuperType()), null);
        return new TopupViewModel(service);
    }
}
