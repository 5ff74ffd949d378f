/*
 * Zero-argument callback that, when invoked, calls the wrapped error handler with null.
 */
package app.auth.flow

import app.core.ApiError

class ClearAuthCallback(  private val onDismiss: (ApiError?) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onDismiss(null)
    }
}
