/*
 * Turns each non-null ApiError into a ConsumptionState.ErrorState on the given mediator. A null
 * error changes nothing.
 */
package app.cynovo.universe.observers;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.core.ApiError;
import app.network.ExtensionsKt;

public final class ErrorObserver implements Observer<ApiError> {
    public final MediatorLiveData liveData;

    public ErrorObserver(MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(ApiError apiError) {
        if (apiError != null) {
            ExtensionsKt.setValueOnMain(this.liveData, new ConsumptionState.ErrorState(apiError));
        }
    }
}
