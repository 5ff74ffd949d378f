/*
 * Marks the captured MediatorLiveData as LOADED whenever a source it observes emits, without
 * looking at the emitted value.
 */
package ace.ui.catalog;

import androidx.lifecycle.Observer;

import app.network.ExtensionsKt;
import app.ui.dashboard.DashboardUniverse;
import kotlin.jvm.internal.Intrinsics;

public final class LoadedStateObserver implements Observer {
    public final androidx.lifecycle.MediatorLiveData target;

    @Override
    public final void onChanged(Object obj) {
        androidx.lifecycle.MediatorLiveData loadState = this.target;
        Intrinsics.checkNotNullParameter(loadState, "$this_apply");
        // The state goes through setValueOnMain rather than setValue; the emitted object, even
        // null, never affects what is set.
        ExtensionsKt.setValueOnMain(loadState, DashboardUniverse.State.LOADED);
    }

    public LoadedStateObserver(androidx.lifecycle.MediatorLiveData loadState) {
        this.target = loadState;
    }
}
