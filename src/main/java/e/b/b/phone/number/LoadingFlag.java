/*
 * An observable Boolean flag that can be read as LiveData and changed through a setter.
 */
package e.b.b.phone.number;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface LoadingFlag {
    @NotNull
    LiveData<Boolean> getFlag();

    void setFlag(boolean value);
}
