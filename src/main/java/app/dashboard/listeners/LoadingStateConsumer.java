/*
 * Observer that sets its MediatorLiveData to DashboardUniverse.State.LOADING through
 * setValueOnMain on every change of the observed source, whatever the value. DelayedLoadedConsumer
 * does the reverse and sets LOADED after a delay.
 */
package app.dashboard.listeners;

import app.network.ExtensionsKt;
import app.ui.dashboard.DashboardUniverse;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateConsumer implements androidx.lifecycle.Observer {

    @Override public final void onChanged(Object value) {
        androidx.lifecycle.MediatorLiveData target = this.target;
        Intrinsics.checkNotNullParameter(target, "$this_apply");
        ExtensionsKt.setValueOnMain(target, DashboardUniverse.State.LOADING);
    }

    public LoadingStateConsumer(androidx.lifecycle.MediatorLiveData target) {
        this.target = target;
    }

    public final androidx.lifecycle.MediatorLiveData target;
}
