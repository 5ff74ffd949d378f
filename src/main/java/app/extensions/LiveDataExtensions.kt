package app.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Sets the value only when it differs from the current one, so observers are not woken by a
 * repeat of the same value.
 */
fun <T> MutableLiveData<T>.updateValue(value: T) {
    if (this.value != value) {
        this.value = value
    }
}
