package app.network

import app.core.ApiError
import c0.m0
import com.orange.myorange.ocd.R
import e0.d
import e0.f
import e0.z_2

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
    open fun extractErrorMessage(errorBody: m0?): String? = errorBody?.d()

    /**
     * Maps any failure to the ApiError handed to callers. Anything other than the two custom
     * exceptions becomes error_unknown.
     */
    private fun toErrorState(error: Throwable): ApiError {
        val errorState = when (error) {
            is NoConnectivityException ->
                ApiError(R.id.error_no_connectivity)

            is HttpStatusException ->
                ApiError.fromStatusCode(error.statusCode, error.message)

            else ->
                ApiError(R.id.error_unknown)
        }

        /**
         * Only failures mapped to error_unknown are passed to f0.a.a.d.c.
         */
        if (errorState.key == R.id.error_unknown) {
            f0.a.a.d.c(error)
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
        call: d<DTO>,
        onMapping: (DTO) -> T,
    ): T? = try {
        // Any exception during the call or the mapping is swallowed and returns null, as does a
        // null body.
        call.b().b?.let { onMapping(it) }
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
        call: d<DTO>,
        onComplete: (Result<T>) -> Unit,
        onMapping: (DTO) -> T
    ) {
        call.F0(
            CallbackAdapter(
                onError = {
                    extractErrorMessage(it)
                },
                onComplete = { response ->
                    // The return value could be Result.success[T] or Result.failure[Throwable].
                    val responseResult = response.mapCatching {
                        // Here an Exception could be caught due to null body or wrong mapping.
                        onMapping(it.b)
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
        private val onError: (m0?) -> String?,
        private val onComplete: (Result<z_2<T>>) -> Unit
    ) : f<T> {

        override fun a(call: d<T>, response: z_2<T>) {
            if (response.a()) {
                onComplete(Result.success(response))
            } else {
                // A 504 becomes NoConnectivityException only when response.a.b.a().j is also true.
                // Every other failing status becomes HttpStatusException carrying the extracted
                // message.
                val httpStatus = response.a.e_4
                val isHostUnknown =
                    httpStatus == 504 && response.a.b.a().j

                val exception = if (isHostUnknown) {
                    NoConnectivityException()
                } else {
                    HttpStatusException(
                        statusCode = httpStatus,
                        message = onError(response.c)
                    )
                }

                onComplete(Result.failure(exception))
            }
        }

        /**
         * Failures without a response are passed through unchanged; toErrorState later maps them
         * to error_unknown.
         */
        override fun b(call: d<T>, t: Throwable) = onComplete(Result.failure(t))
    }
}
