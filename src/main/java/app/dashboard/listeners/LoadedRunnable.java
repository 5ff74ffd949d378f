/*
 * Runnable that sets its MediatorLiveData to DashboardUniverse.State.LOADED through
 * setValueOnMain. DelayedLoadedConsumer posts it with a 100 ms delay.
 */
package app.dashboard.listeners;

import app.network.ExtensionsKt;
import app.ui.dashboard.DashboardUniverse;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedRunnable implements Runnable {

    @Override public final void run() {
        androidx.lifecycle.MediatorLiveData target = this.target;
        Intrinsics.checkNotNullParameter(target, "$this_apply");
        ExtensionsKt.setValueOnMain(target, DashboardUniverse.State.LOADED);
    }

    public LoadedRunnable(androidx.lifecycle.MediatorLiveData target) {
        this.target = target;
    }

    public final androidx.lifecycle.MediatorLiveData target;
}
