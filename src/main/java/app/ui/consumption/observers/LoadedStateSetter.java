/*
 * A Runnable, posted after a short delay, that sets the shared MediatorLiveData to the loaded
 * state.
 */
package app.ui.consumption.observers;

import app.ui.dashboard.DashboardUniverse.State;
import app.network.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedStateSetter implements Runnable {
    public final androidx.lifecycle.MediatorLiveData liveData;

    public LoadedStateSetter(androidx.lifecycle.MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void run() {
        androidx.lifecycle.MediatorLiveData liveData = this.liveData;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        // The value is set through setValueOnMain, so the update targets the main thread.
        ExtensionsKt.setValueOnMain(liveData, State.LOADED);
    }
}
