/*
 * Observer that ignores the new value and posts a LoadedRunnable to the main looper with a 100 ms
 * delay. The effect is that its MediatorLiveData switches to LOADED shortly after each change of
 * the observed source.
 */
package app.dashboard.listeners;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedLoadedConsumer implements androidx.lifecycle.Observer {

    @Override public final void onChanged(Object value) {
        androidx.lifecycle.MediatorLiveData target = this.target;
        Intrinsics.checkNotNullParameter(target, "$this_apply");
        (new Handler(Looper.getMainLooper())).postDelayed(new LoadedRunnable(target), 100L);
    }

    public DelayedLoadedConsumer(androidx.lifecycle.MediatorLiveData target) {
        this.target = target;
    }

    public final androidx.lifecycle.MediatorLiveData target;
}
