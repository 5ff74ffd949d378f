/*
 * A shared exception handler that discards every exception passed to it.
 */
package app.services.core

object IgnoreErrorHandler : (Exception) -> Unit {
    override fun invoke(it: Exception) {
    }
}
