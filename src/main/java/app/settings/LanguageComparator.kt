/*
 * Sorts localized labels by the string each textId resolves to in the activity, using plain String
 * ordering, which is case-sensitive.
 */
package app.settings

import app.config.LocalizedActionLabel
import com.orange.omnis.main.ui.settings.SettingsActivity

class LanguageComparator<T : LocalizedActionLabel>(private val activity: SettingsActivity) : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues(activity.getString(lhs.textId), activity.getString(rhs.textId))
    }
}
