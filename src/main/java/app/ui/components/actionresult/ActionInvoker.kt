/*
 * Wraps a no-argument lambda as a function object that forwards each invocation.
 */
package app.ui.components.actionresult

class ActionInvoker(val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
