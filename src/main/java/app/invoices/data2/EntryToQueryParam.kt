/*
 * Formats a map entry as key=value, joining the raw strings.
 */
package app.invoices.data2

object EntryToQueryParam: (Map.Entry<String, String>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, String>): CharSequence {
        return "${entry.key}=${entry.value}"
    }
}
