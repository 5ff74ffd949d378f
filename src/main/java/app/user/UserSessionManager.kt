/*
 * Holds the logged-in user and preferred locale in LiveData backed by UserPreferences. The
 * constructor restores both from storage, using the device default when no locale is stored. Each
 * setter writes to storage and then publishes the value. loadUser branches on the user currently
 * published, and the optional tracker gets the user id on each login change.
 */
package app.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.network.setValueOnMain
import com.orange.omnis.domain.user.User
import java.util.Locale

class UserSessionManager(
        private val userPreferences: UserPreferences,
        private val crashReporter: AnalyticsTracker?
) : UserSession {

    private val userLiveDataMutable = MutableLiveData<User?>()
    override val userLiveData: LiveData<User?> = userLiveDataMutable

    private val localeMutable = MutableLiveData<Locale>()
    override val preferredLocaleLiveData: LiveData<Locale> = localeMutable

    init {
        userLiveDataMutable.setValueOnMain(
                userPreferences.read("user_logged_user", User::class.java)
        )
        localeMutable.setValueOnMain(
                userPreferences.preferredLocale ?: Locale.getDefault()
        )
    }

    override fun loadUser(action: (User) -> Unit, onNoLoggedUser: () -> Unit) {
        val loggedUser = userLiveData.value
        if (loggedUser == null)
            onNoLoggedUser()
        else
            action(loggedUser)
    }

    override fun setPreferredLocale(preferredLanguage: Locale) {
        userPreferences.write("user_preferred_language_locale", preferredLanguage, Locale::class.java)
        localeMutable.setValueOnMain(preferredLanguage)
    }

    override fun setLoggedUser(user: User?, onComplete: () -> Unit) {
        userLiveDataMutable.setValueOnMain(user)
        // Only a user with a non-null id is persisted; a null user, or one without an id, stores
        // null, while the LiveData still receives the user exactly as given.
        userPreferences.write("user_logged_user", user.takeIf { it?.id != null }, User::class.java)
        // A null user, meaning logout, passes a null id to the tracker.
        crashReporter?.setUserId(user?.id)
        onComplete()
    }
}
