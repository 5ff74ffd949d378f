/*
 * Loads link catalogs for the user's preferred locale into LiveData and reloads them whenever the
 * session's locale changes, through an observer that stays registered permanently.
 */
package ace.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.ApiError
import app.network.errorOrNull
import app.network.setValueOnMain
import app.user.UserSession
import java.util.Locale

internal class AceViewModelImpl(
    private val aceRepository: AceRepository,
    private val userService: UserSession
) : AceViewModel {

    private val mutableItems = MutableLiveData<List<AceCatalog>>()
    override val items: LiveData<List<AceCatalog>> = mutableItems

    private val mutableState = MutableLiveData<ApiError>()

    private val localeObserver: Observer<Locale?> = LocaleObserver()

    init {
        // LiveData passes any value it already holds to a new observer, so a locale that is
        // already known starts the first load here.
        userService.preferredLocaleLiveData.observeForever(localeObserver)
    }

    override fun refresh() {
        // With no locale set, nothing is fetched and items stay unchanged.
        userService.preferredLocaleLiveData.value?.let { preferredLocale ->
            aceRepository.fetchLinks(preferredLocale) { result ->
                mutableItems.setValueOnMain(result.getOrNull())
                mutableState.setValueOnMain(result.errorOrNull())
            }
        }
    }

    private inner class LocaleObserver : Observer<Locale?> {
        override fun onChanged(t: Locale?) = refresh()
    }
}
