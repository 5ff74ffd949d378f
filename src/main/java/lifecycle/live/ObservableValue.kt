package lifecycle.live

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData written from any thread: update sets the value at once on the main thread and
 * posts it from any other; current reads the value held now.
 */
open class ObservableValue<T> : MutableLiveData<T>() {

    fun update(newValue: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = newValue else postValue(newValue)
    }

    fun current(): T? = value
}
