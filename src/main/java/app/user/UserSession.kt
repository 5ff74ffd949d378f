/*
 * Contract for the current user and preferred locale: callers observe both as LiveData and change
 * them only through setLoggedUser and setPreferredLocale.
 */
package app.user

import androidx.lifecycle.LiveData
import com.orange.omnis.domain.user.User
import java.util.Locale

interface UserSession {
    val userLiveData: LiveData<User?>
    val preferredLocaleLiveData: LiveData<Locale>
    fun loadUser(action: (User) -> Unit, onNoLoggedUser: () -> Unit)
    fun setLoggedUser(user: User?, onComplete: () -> Unit)
    fun setPreferredLocale(preferredLanguage: Locale)

}
