/*
 * Maps Unit to Unit and does nothing; changeCredit uses it as its mapper.
 */
package eden.client

internal object UnitResultAlt : (Unit) -> Unit {
	override fun invoke(dto: Unit) { }
}
