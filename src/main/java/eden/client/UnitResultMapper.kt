/*
 * No-op Unit mapper that applyOption hands to enqueueCall with its call.
 */
package eden.client

internal object UnitResultMapper : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
    }
}
