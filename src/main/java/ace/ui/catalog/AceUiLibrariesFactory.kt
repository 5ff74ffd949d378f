package ace.ui.catalog

/**
 * Returns a new AceUiLibraries on every call and ignores its argument.
 */
object AceUiLibrariesFactory : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return AceUiLibraries()
    }
}
