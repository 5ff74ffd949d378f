/*
 * Holds the language options and tracks which one is selected. The starting choice is the label
 * whose locale language matches the user's preferred locale. After that, the selection follows
 * whatever button id is stored in selectedLanguageId.
 */
package app.settings

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.config.LocalizedActionLabel
import app.user.UserSession

class LanguageSelectionViewModel(
    val userService: UserSession,
    val session: AnalyticsTracker?,
    val isEnabled: Boolean,
    val languages: List<LocalizedActionLabel>
) : ViewModel() {
    /**
     * Computed once at construction; if the preferred locale has no value or matches no entry,
     * this and selectedLanguageId start as null.
     */
    val selectedLanguage = languages.find { it.locale.language == userService.preferredLocaleLiveData.value?.language }
    var selectedLanguageId: Int? = selectedLanguage?.buttonId

    fun findSelectedLanguage(): LocalizedActionLabel? {
        // Returns null when no button id matches, and the first match when ids repeat.
        return languages.find { it.buttonId == selectedLanguageId }
    }
}
