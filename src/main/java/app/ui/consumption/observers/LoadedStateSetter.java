package app.ui.consumption.observers;

import app.ui.dashboard.LoadState;
import app.network.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Marks the given load-state holder LOADED through setValueOnMain; LoadedCheckPoster posts this
 * with a delay.
 */
public final class LoadedStateSetter implements Runnable {
    public final w.p.r liveData;

    public LoadedStateSetter(w.p.r liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void run() {
        w.p.r liveData = this.liveData;
        Intrinsics.f(liveData, "$this_apply");
        ExtensionsKt.setValueOnMain(liveData, LoadState.LOADED);
    }
}
