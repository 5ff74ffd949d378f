/*
 * Reports a missing user to the mediator: only a null User sets the shared UserMissing instance,
 * and a non-null user is ignored.
 */
package app.cynovo.universe.observers;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.network.ExtensionsKt;

import com.orange.omnis.domain.user.User;

public final class UserMissingObserver implements Observer<User> {
    public final MediatorLiveData liveData;

    public UserMissingObserver(MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(User user) {
        if (user == null) {
            ExtensionsKt.setValueOnMain(this.liveData, ConsumptionState.UserMissing.INSTANCE);
        }
    }
}
