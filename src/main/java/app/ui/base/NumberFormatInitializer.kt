package app.ui.base

import app.user.UserSession
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Resolves the formatting locale and loads its decimal symbols once on creation.
 */
class NumberFormatInitializer(
    val userService: UserSession
) {

    init {
        // If there is no locale or it is Arabic, take the default English Locale
        val locale = userService.preferredLocaleLiveData.value
            ?.let { if (it.language == "ar") defaultLocale else it }
            ?: defaultLocale
        // Reading the separator makes the locale's symbols load when the initializer is created.
        DecimalFormatSymbols(locale).decimalSeparator
    }

    companion object {
        /**
         * Locale.UK uses '.' as its decimal separator.
         */
        val defaultLocale: Locale = Locale.UK
    }
}
