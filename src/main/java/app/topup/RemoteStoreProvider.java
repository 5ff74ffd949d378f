package app.topup;

import app.client.mobile.topup.domain.TopupService;
import app.client.mobile.topup.presentation.TopupViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory, so one shared INSTANCE serves. Its receiver is cast to u.a.a.u0.j to match
 * the u.a.a.u0.n binding it is used with.
 */
public final class RemoteStoreProvider extends Lambda implements Function1 {
    public static final RemoteStoreProvider INSTANCE = new RemoteStoreProvider();

    public RemoteStoreProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        u.a.a.k kodeinAware = (u.a.a.u0.j) receiver;
        TopupService service = (TopupService) kodeinAware.d().a(u.a.a.a.a(new RemoteStoreTypeRef().getSuperType()), null);
        return new TopupViewModel(service);
    }
}
