package ace.ui.catalog

/**
 * Returns a new DashboardCardProvider on every call and ignores its argument.
 */
object ErrorsManagerProvider : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return DashboardCardProvider()
    }
}
