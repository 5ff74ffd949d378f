/*
 * Holds the user session and the dashboard universes. On the first user value delivered, it asks
 * each universe for its user data and stores each non-null result, keyed by the universe's class
 * name. The observer removes itself after that delivery. onCleared removes it again for the case
 * where no value ever arrived.
 */
package app.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.user.UserSession
import com.orange.omnis.domain.user.User

class DashboardViewModel(userService : UserSession, dashboardUniverses: List<DashboardUniverse>) : ViewModel() {
    val userService = userService
    val universes = dashboardUniverses
    val userObserver = UserObserver()
    val loading = MutableLiveData<Boolean>()
    val liveDataByUniverse = HashMap<String, LiveData<*>>()

    init {
        // observeForever is not tied to a lifecycle, so the observer has to be removed explicitly.
        userService.userLiveData.observeForever(userObserver)
    }

    override fun onCleared() {
        userService.userLiveData.removeObserver(userObserver)
        super.onCleared()
    }

    inner class UserObserver : Observer<User?>{
        override fun onChanged(t: User?) {
            for (universe in universes) {
                // Universes of the same class share a key, so a later one overwrites the earlier
                // entry.
                universe.getUserData(t)?.apply { liveDataByUniverse[universe::class.java.name] = this }
            }
            userService.userLiveData.removeObserver(userObserver)
        }
    }
}
