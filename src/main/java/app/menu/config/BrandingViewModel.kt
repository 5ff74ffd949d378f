/*
 * Computes header values for a menu screen once, at construction: a legal-information link picked
 * by the user's preferred language, and an icon that falls back from the offer icon to the app
 * icon to a default drawable. Only the locale LiveData's current value is read, so later locale
 * changes are not reflected.
 */
package app.menu.config

import androidx.annotation.DrawableRes
import app.config.AboutFilesConfiguration
import app.config.DashboardSettings as OmnisConfiguration
import app.user.UserSession as UserApi
import com.orange.myorange.ocd.R
import androidx.lifecycle.ViewModel

class BrandingViewModel(
    userService: UserApi,
    aboutConfig: AboutFilesConfiguration?,
    omnisConfiguration: OmnisConfiguration
) : ViewModel() {
    @JvmField
    var title: String? = null
    @JvmField
    var subtitle: String? = null
    /**
     * The legal information file matching the user's preferred language, if any
     */
    val legalInfoLink: String?
    /**
     *  The offer icon, else the application icon, else the default about illustration
     */
    @DrawableRes
    val iconRes: Int

    init {
        val language = userService.preferredLocaleLiveData.value
        val aboutFiles = aboutConfig
        // The match ignores case and compares only the language code. For example, a key "FR"
        // matches locale fr_BE. A missing locale, a missing config or no match gives null.
        legalInfoLink = if (language == null || aboutFiles == null) {
            null
        } else {
            aboutFiles.legalInfoFileByLanguage.entries.firstOrNull { (lang, _) ->
                lang.equals(language.language, true)
            }?.value
        }
        iconRes = (omnisConfiguration.offerIcon ?: omnisConfiguration.defaults.appIcon
        ?: R.drawable.il_about_default)
        // The subtitle shows the link. The title stays null unless a caller assigns it.
        subtitle = legalInfoLink
    }
}
