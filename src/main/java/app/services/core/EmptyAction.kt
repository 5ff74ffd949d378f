/*
 * A shared no-argument function object that does nothing, usable as a default callback.
 */
package app.services.core

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
