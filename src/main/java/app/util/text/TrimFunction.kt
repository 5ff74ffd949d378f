/*
 * Function object that strips leading and trailing whitespace with Kotlin's String.trim.
 */
package app.util.text

object DefaultTrimFunction : (String) -> String {
    override fun invoke(s: String) = s.trim()
}
