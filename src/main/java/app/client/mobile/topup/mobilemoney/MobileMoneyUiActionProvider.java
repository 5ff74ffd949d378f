package app.client.mobile.topup.mobilemoney;

import app.client.mobile.topup.mobilemoney.domain.TopupMobileMoneyService;
import app.client.mobile.topup.mobilemoney.presentation.TopupMobileMoneyViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory wrapping the resolved service in a new TopupMobileMoneyViewModel. Its receiver
 * is a u.a.a.u0.j, not the u.a.a.u0.l the v_2 providers take.
 */
public final class MobileMoneyUiActionProvider extends Lambda implements Function1 {
    public static final MobileMoneyUiActionProvider INSTANCE = new MobileMoneyUiActionProvider();

    public MobileMoneyUiActionProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        u.a.a.k kodeinAware = (u.a.a.u0.j) receiver;
        TopupMobileMoneyService service = (TopupMobileMoneyService) kodeinAware.d().a(u.a.a.a.a(new MobileMoneyUiActionTypeRef().getSuperType()), null);
        return new TopupMobileMoneyViewModel(service);
    }
}
