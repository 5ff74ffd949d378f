/*
 * Forwards each value from an observed source into the target MediatorLiveData as an ApiError.
 * Null is forwarded as null, and any other type fails the cast.
 */
package app.login.observer;

import app.core.ApiError;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class ApplyObserver implements Observer<Object> {
    public final MediatorLiveData target;

    public ApplyObserver(MediatorLiveData target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object it) {
        MediatorLiveData this_apply = target;
        ApiError it_4 = (ApiError) it;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        this_apply.setValue(it_4);
    }
}
