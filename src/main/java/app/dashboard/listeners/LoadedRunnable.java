package app.dashboard.listeners;

import app.network.ExtensionsKt;
import app.ui.dashboard.DashboardUniverse;

import z.u.c.i;

/**
 * Posted by DelayedLoadedConsumer. When run, it sets the target to LOADED through setValueOnMain.
 */
public final class LoadedRunnable implements Runnable {

    @Override public final void run() {
        androidx.lifecycle.MediatorLiveData target = this.target;
        i.f(target, "$this_apply");
        ExtensionsKt.setValueOnMain(target, DashboardUniverse.LoadState.LOADED);
    }

    public LoadedRunnable(androidx.lifecycle.MediatorLiveData target) {
        this.target = target;
    }

    public final androidx.lifecycle.MediatorLiveData target;
}
