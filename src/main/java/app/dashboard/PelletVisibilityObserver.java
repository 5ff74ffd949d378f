package app.dashboard;

import androidx.lifecycle.LiveData;

import app.network.ExtensionsKt;

import java.util.List;

/**
 * Observer linked to a single target that depends on several sources.
 *
 * The target is set to true if at least one source holds true, and to false otherwise
 * (also when there is no source at all).
 */
public final class PelletVisibilityObserver implements androidx.lifecycle.Observer<Boolean> {

    public final androidx.lifecycle.MediatorLiveData<Boolean> target;
    public final List<LiveData<Boolean>> isPelletVisibleList;

    public PelletVisibilityObserver(androidx.lifecycle.MediatorLiveData<Boolean> target, List<LiveData<Boolean>> isPelletVisibleList) {
        this.target = target;
        this.isPelletVisibleList = isPelletVisibleList;
    }

    @Override
    public final void onChanged(Boolean value) {
        // Stays false unless a source matches, which also covers an empty list.
        boolean boolValue = false;

        if (!isPelletVisibleList.isEmpty()) {
            for (LiveData<Boolean> item : isPelletVisibleList) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(item.getValue(), Boolean.TRUE)) {
                    boolValue = true;
                    // The first match settles the result, so the remaining sources are not read.
                    break;
                }
            }
        }

        ExtensionsKt.setValueOnMain(target, boolValue);
    }
}
