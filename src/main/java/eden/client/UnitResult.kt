/*
 * Maps a Unit result to Unit; changeBundle passes it to enqueueCall.
 */
package eden.client

internal object UnitResult : (Unit) -> Unit {
	override fun invoke(dto: Unit) { }
}
