/*
 * Builds a context whose resources use a given locale, so later resource lookups follow that
 * language.
 */
package app.ui.base

import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

class LocaleContextWrapper(base: Context?) : ContextWrapper(base) {
    companion object {
        fun withLocale(context: Context, locale: Locale): ContextWrapper {
            val resources = context.resources
            val configuration = resources.configuration
            // The default locale and the configuration change only when the language differs. A
            // locale that differs only by country leaves both untouched.
            if (configuration.currentLocale.language != locale.language) {
                Locale.setDefault(locale)
                configuration.setLocale(locale)
            }
            resources.updateConfiguration(configuration, resources.displayMetrics)
            return LocaleContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
