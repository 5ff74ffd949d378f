/*
 * Lets callers set a loading flag and observe that flag as LiveData.
 */
package app.loading;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface LoadingStateSource {

    void setLoading(boolean loading);

    @NotNull
    LiveData<Boolean> loadingState();

}
