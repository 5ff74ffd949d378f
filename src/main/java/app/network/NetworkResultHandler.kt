package app.network

import app.core.ApiError
import okhttp3.ResponseBody
import com.orange.myorange.ocd.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * An abstract class which provides a suit of functions for executing an API call and processing
 * its result.
 */
abstract class NetworkResultHandler {

    // Custom Exceptions.
    class NoConnectivityException : Exception()
    /**
     * Overrides Throwable.message so that the text extracted from the error body travels with the
     * status code.
     */
    class HttpStatusException(val statusCode: Int, override val message: String?) : Exception()

    /**
     * Reads the error message from the given error body.
     */
    open fun extractErrorMessage(errorBody: ResponseBody?): String? = errorBody?.string()

    /**
     * Maps any failure to the ApiError handed to callers. Anything other than the two custom
     * exceptions becomes error_unknown.
     */
    private fun toErrorState(error: Throwable): ApiError {
        val errorState = when (error) {
            is NoConnectivityException ->
                ApiError(R.id.error_no_connectivity)

            is HttpStatusException ->
                ApiError.fromHttpStatus(error.statusCode, error.message)

            else ->
                ApiError(R.id.error_unknown)
        }

        /**
         * Only failures mapped to error_unknown are logged.
         */
        if (errorState.key == R.id.error_unknown) {
            Timber.e(error)
        }

        return errorState
    }

    /**
     * Execute the [Call] received as first parameter, and map the call body which is received
     * as nullable by using the [onMapping] function.
     *
     * @param call[Call] object representing the execution of a request with a server.
     * @param onMapping[Function1<DTO, T>] Function which maps the received response body to the user's defined format.
     * @return The response body mapped by [onMapping] function or null in case this [call] has any error.
     */
    fun <DTO, T> executeAndMap(
        call: Call<DTO>,
        onMapping: (DTO) -> T,
    ): T? = try {
        // Any exception during the call or the mapping is swallowed and returns null, as does a
        // null body.
        call.execute().body()?.let { onMapping(it) }
    } catch (error: Throwable) {
        null
    }

    /**
     * Execute the [call] received as first parameter asynchronously, and map the call body by using
     * the [onMapping] function.
     *
     * @param call[Call] object representing the execution of a request with a server.
     * @param onComplete[Function1<Result<[T]>, Unit>] Callback which holds the result of [onMapping] function.
     * @param onMapping[Function1<DTO, T>] Function which maps the received response body to the user's defined format.
     */
    fun <DTO, T> enqueueCall(
        call: Call<DTO>,
        onComplete: (Result<T>) -> Unit,
        onMapping: (DTO) -> T
    ) {
        call.enqueue(
            CallbackAdapter(
                onError = {
                    extractErrorMessage(it)
                },
                onComplete = { response ->
                    // The return value could be Result.success[T] or Result.failure[Throwable].
                    val responseResult = response.mapCatching {
                        // Here an Exception could be caught due to null body or wrong mapping.
                        onMapping(it.body()!!)
                    }.recoverCatching {
                        // Rethrowing here makes every failure that reaches onComplete an ApiError,
                        // whether it came from the HTTP layer or from onMapping.
                        throw toErrorState(it)
                    }

                    responseResult.onSuccess { responseData ->
                        responseData?.let {
                            // A mapping that yields null is reported as an error_mapping failure,
                            // not as a success.
                            onComplete(Result.success(responseData))
                        } ?: onComplete(Result.failure(ApiError(R.id.error_mapping)))
                    }

                    responseResult.onFailure {
                        onComplete(Result.failure(it))
                    }
                }
            )
        )
    }

    class CallbackAdapter<T>(
        private val onError: (ResponseBody?) -> String?,
        private val onComplete: (Result<Response<T>>) -> Unit
    ) : Callback<T> {

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                onComplete(Result.success(response))
            } else {
                // A 504 becomes NoConnectivityException only when the request was only-if-cached.
                // Every other failing status becomes HttpStatusException carrying the extracted
                // message.
                val httpStatus = response.code()
                val isHostUnknown =
                    httpStatus == 504 && response.raw().request.cacheControl.onlyIfCached

                val exception = if (isHostUnknown) {
                    NoConnectivityException()
                } else {
                    HttpStatusException(
                        statusCode = httpStatus,
                        message = onError(response.errorBody())
                    )
                }

                onComplete(Result.failure(exception))
            }
        }

        /**
         * Failures without a response are passed through unchanged; toErrorState later maps them
         * to error_unknown.
         */
        override fun onFailure(call: Call<T>, t: Throwable) = onComplete(Result.failure(t))
    }
}
