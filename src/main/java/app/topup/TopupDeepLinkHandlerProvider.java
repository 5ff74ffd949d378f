/*
 * Kodein factory lambda that resolves the untagged Context from its receiver's container and wraps
 * it in a new TopupDeepLinkHandler on every invoke.
 */
package app.topup;

import android.content.Context;

import topup.deeplink.TopupDeepLinkHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory giving TopupDeepLinkHandler a Context. That Context must be bound somewhere
 * reachable from the receiver.
 */
public final class TopupDeepLinkHandlerProvider extends Lambda implements Function1 {
    public static final TopupDeepLinkHandlerProvider INSTANCE = new TopupDeepLinkHandlerProvider();

    public TopupDeepLinkHandlerProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        // A receiver of another type throws ClassCastException; the Context cast on the next line
        // fails the same way if the binding yields something that is not a Context.
        org.kodein.di.DKodeinAware kodeinAware = (org.kodein.di.bindings.NoArgSimpleBindingKodein) receiver;
        Context context = (Context) kodeinAware.getDkodein().Instance(org.kodein.di.TypesKt.TT(new ContextTypeRef().getSuperType()), null);
        return new TopupDeepLinkHandler(context);
    }
}
