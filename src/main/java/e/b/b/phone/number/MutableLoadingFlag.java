package e.b.b.phone.number;

import androidx.lifecycle.LiveData;

import app.network.ExtensionsKt;

import org.jetbrains.annotations.NotNull;

import w.p.t;

/**
 * flag and mutableFlag point to the same holder, and getFlag hands out the LiveData-typed view of
 * it.
 */
public final class MutableLoadingFlag implements LoadingFlag {
    public final t<Boolean> mutableFlag = new t<>();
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
