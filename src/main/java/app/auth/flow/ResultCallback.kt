/*
 * Zero-argument callback that passes its stored ApiError to the wrapped handler when invoked.
 */
package app.auth.flow

import app.core.ApiError

class ResultCallback(
    private val result: ApiError,
    private val onResult: (ApiError?) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onResult(result)
    }
}
