/*
 * Extends PlanDeepLinkHandler for one key. handleDeepLink passes the link and a shared BooleanRef
 * to fetchConsumptionPlan as a DeepLinkLaunchCallback. That callback either starts
 * TopupOMDeepLinkActivity with the plan and sets the flag, or cancels the link on failure. The
 * constructor sets up a lazy Kodein lookup for a CynoVoViewModel-typed instance.
 */
package app.topup.deeplink;

import android.content.Context;

import app.care.consumption.deeplink.PlanDeepLinkHandler;
import app.deeplink.DeepLink;


import org.jetbrains.annotations.NotNull;

import org.kodein.di.TypeReference;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.reflect.KProperty;
import org.kodein.di.KodeinAwareKt;

/**
 * Handles only the "menu/topupCynoVo" deep link. It fetches the consumption plan and hands it
 * to DeepLinkLaunchCallback.
 */
public final class TopupDeepLinkHandler extends PlanDeepLinkHandler {
    /**
     * Property reference passed to provideDelegate in the constructor; that code reads index 0.
     */
    public static final kotlin.reflect.KProperty[] delegates = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(TopupDeepLinkHandler.class, "cynoVoUniverseService", "getCynoVoUniverseService()Lcom/orange/omnis/universe/cynovo/domain/CynoVoUniverseService;", 0))};
    /**
     * A kotlin Lazy, so the Kodein lookup runs when the value is first read, not at construction.
     */
    @NotNull
    public final Lazy cynoVoUniverseService;

    @Override
    public boolean handleDeepLink(@NotNull DeepLink deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        // The flag is shared with the callback so that the callback can report that it started the
        // activity.
        BooleanRef handled = new BooleanRef();
        handled.element = false;
        // Exact string comparison. Any other key skips the fetch and returns false.
        if (Intrinsics.areEqual(deepLink.getKey(), "menu/topupCynoVo")) {
            fetchConsumptionPlan(deepLink, new DeepLinkLaunchCallback(deepLink, handled));
        }
        // Returns handled.element as it is right now. It is true only if DeepLinkLaunchCallback has
        // already run and set it.
        return handled.element;
    }

    public TopupDeepLinkHandler(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        CynoVoServiceRef cynoVoServiceRef = new CynoVoServiceRef();
        Intrinsics.checkNotNull(cynoVoServiceRef, "ref");
        // Resolves through this handler as the KodeinAware receiver, with a null tag.
        this.cynoVoUniverseService = KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(cynoVoServiceRef.getSuperType()), null).provideDelegate(this, delegates[0]);
    }
}
