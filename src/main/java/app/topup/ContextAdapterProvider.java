package app.topup;

import android.content.Context;

import app.client.mobile.topup.navigation.deeplink.TopupDeepLinkHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory giving TopupDeepLinkHandler a Context. That Context must be bound somewhere
 * reachable from the receiver.
 */
public final class ContextAdapterProvider extends Lambda implements Function1 {
    public static final ContextAdapterProvider INSTANCE = new ContextAdapterProvider();

    public ContextAdapterProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        u.a.a.k kodeinAware = (u.a.a.u0.l) receiver;
        Context context = (Context) kodeinAware.d().a(u.a.a.a.a(new ContextTypeRef().getSuperType()), null);
        return new TopupDeepLinkHandler(context);
    }
}
