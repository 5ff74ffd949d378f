/*
 * Observes the user and puts the shared MediatorLiveData back into the loading state.
 */
package app.ui.consumption.observers;

import androidx.lifecycle.Observer;

import app.ui.dashboard.DashboardUniverse.State;
import app.network.ExtensionsKt;
import com.orange.omnis.domain.user.User;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateSetter implements Observer<User> {
    public final androidx.lifecycle.MediatorLiveData liveData;

    public LoadingStateSetter(androidx.lifecycle.MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(User user) {
        androidx.lifecycle.MediatorLiveData liveData = this.liveData;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        // Any user emission, including null, sets LOADING, so a change of user restarts the
        // loading phase until a loaded plan is seen again.
        ExtensionsKt.setValueOnMain(liveData, State.LOADING);
    }
}
