/*
 * Formats numbers in the user's preferred locale, using UK when that locale is missing or Arabic.
 * It also removes a fractional part made only of zeros.
 */
package app.ui.base

import app.user.UserSession
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

class DigitFormatter(
    val userService: UserSession
) {
    /**
     * A negative decimalCount is clamped to 0, and null gives "". For example, 2.0 with 2 decimals
     * gives "2.00" and then "2", while 2.5 stays "2.50" because only all-zero tails match.
     */
    fun formatDecimal(number: Double?, decimalCount: Int): String =
        (number?.let { String.format(resolveLocale(), "%." + Math.max(decimalCount, 0) + "f", it) } ?: "")
            .run {
                // Drops a trailing separator followed only by zeros
                Pattern.compile("[,.][0]+$").matcher(this).replaceAll("")
            }

    fun getDecimalSeparator(): Char {
        return (resolveLocale().let { DecimalFormatSymbols(it) })
            .decimalSeparator
    }

    // Missing or Arabic locales fall back to the default locale
    fun resolveLocale(): Locale =
        userService.preferredLocaleLiveData.value
            .let { if (it == null || it.language == "ar") defaultLocale else it }

    companion object{
        val defaultLocale: Locale = Locale.UK
    }
}
