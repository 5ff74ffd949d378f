/*
 * Mirrors a source LiveData into a MediatorLiveData as a strict Boolean, using setValue, which
 * LiveData allows only on the main thread.
 */
package app.core.ui.module;

/**
 * Copies the emitted value into the target. Null and false both become false.
 */
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardBooleanObserverAlt implements Observer<Object> {
    public final MediatorLiveData<Boolean> targetLiveData;

    @Override
    public final void onChanged(Object o) {
        MutableLiveData<Boolean> liveData = this.targetLiveData;
        // Any emitted value that is not a Boolean fails this cast with ClassCastException.
        Boolean bool = (Boolean) o;
        // Throws if the observer was built with a null target.
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        liveData.setValue(Intrinsics.areEqual(bool, Boolean.TRUE));
    }

    public ForwardBooleanObserverAlt(MediatorLiveData<Boolean> targetLiveData) {
        this.targetLiveData = targetLiveData;
    }
}
