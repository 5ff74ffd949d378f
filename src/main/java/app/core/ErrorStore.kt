package app.core

import androidx.lifecycle.LiveData
import app.network.setValueOnMain
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import androidx.lifecycle.MutableLiveData

/**
 * A sequential store for ApiErrors.
 * [ErrorInfo] holds an [ApiError] along with its sequence number
 * and the tag identifying it.
 *
 * - clients consume the latest stored ApiError (as a [LiveData]) through publicErrors
 * - errors are added per tag via addError, replacing earlier errors with the same tag
 */
class ErrorStore {

    private val errorStore = MutableLiveData<ApiError?>()
    internal val publicErrors: LiveData<ApiError?> = errorStore
    private val errorInfoStack: MutableList<ErrorInfo> = Collections.synchronizedList(ArrayList())
    private val errorList = MutableLiveData<List<ApiError>>()

    /**
     * Runs after the stores above exist, so observers start with null and an empty list.
     */
    init {
        pushError()
    }

    private val errorSequenceGenerator = AtomicLong()

    class ErrorInfo(val apiError: ApiError, val tag: String, val sequenceNumber: Long)

    internal fun removeByTag(tag: String) {
        synchronized(errorInfoStack) {
            val itemsToRemove = ArrayList<ErrorInfo>()
            for (item in errorInfoStack) {
                if (item.tag == tag) {
                    itemsToRemove.add(item)
                }
            }
            val itemsWereRemoved = errorInfoStack.removeAll(itemsToRemove)
            if (itemsWereRemoved) {
                pushError()
            }
        }
    }

    /**
     * An earlier error with the same tag is dropped. The new sequence number makes this error the
     * published one.
     */
    internal fun addError(error: ApiError, tag: String) {
        synchronized(errorInfoStack) {
            removeByTag(tag)
            val seq = errorSequenceGenerator.getAndIncrement()
            errorInfoStack.add(ErrorInfo(error, tag, seq))
            pushError()
        }
    }

    private fun pushError() {
        synchronized(errorInfoStack) {
            // The most recently added error is published. Removing it falls back to the next
            // newest, or null when none remain.
            val errorInfo = errorInfoStack.maxByOrNull { it.sequenceNumber }
            errorStore.setValueOnMain(errorInfo?.apiError)
            errorList.setValueOnMain(errorInfoStack.map { it.apiError })
        }
    }
}
