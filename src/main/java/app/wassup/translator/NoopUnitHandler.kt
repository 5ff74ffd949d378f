package app.wassup.translator

/**
 * Function object that accepts Unit and does nothing, for callbacks needing no action.
 */
object NoopUnitHandler: (Unit) -> Unit {
    override fun invoke(it: Unit) {
    }
}
