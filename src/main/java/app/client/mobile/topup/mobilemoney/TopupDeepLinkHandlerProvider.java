package app.client.mobile.topup.mobilemoney;

import android.content.Context;

import app.topup.deeplink.TopupDeepLinkHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory for TopupDeepLinkHandler built on a Context. This module binds no
 * Context, so one must come from elsewhere in the container.
 */
public final class TopupDeepLinkHandlerProvider extends Lambda implements Function1 {
    public static final TopupDeepLinkHandlerProvider INSTANCE = new TopupDeepLinkHandlerProvider();

    public TopupDeepLinkHandlerProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        org.kodein.di.DKodeinAware kodeinAware = (org.kodein.di.bindings.NoArgSimpleBindingKodein) receiver;
        // touches the static delegates so the handler class is initialised first
        Object companion = TopupDeepLinkHandler.delegates;
        Context context = (Context) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new ContextTypeRef().getSuperType()), null);
        return new TopupDeepLinkHandler(context);
    }
}
