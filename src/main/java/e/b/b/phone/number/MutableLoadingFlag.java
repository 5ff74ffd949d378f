/*
 * Backs LoadingFlag with a single MutableLiveData, and readers see it only as LiveData.
 */
package e.b.b.phone.number;

import androidx.lifecycle.LiveData;

import app.network.ExtensionsKt;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

public final class MutableLoadingFlag implements LoadingFlag {
    public final MutableLiveData<Boolean> mutableFlag = new MutableLiveData<>();
    @NotNull
    public final LiveData<Boolean> flag = mutableFlag;

    @Override
    public void setFlag(boolean value) {
        ExtensionsKt.setValueOnMain(mutableFlag, value);
    }

    @NotNull
    @Override
    public LiveData<Boolean> getFlag() {
        return flag;
    }
}
