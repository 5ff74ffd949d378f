/*
 * Holds the state of the number screen and starts login. Preset numbers come from the shared
 * method config, and typed or selected input goes into msisdn. submitMsisdn checks that input,
 * writes it into the config's session and calls AuthenticationState.login with a
 * HackAuthenticationResultObserver.
 */
package app.login.hack

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.auth.flow.AuthenticationState
import app.user.UserSession
import com.orange.myorange.ocd.R

class HackAuthenticationViewModel(
    val authenticationService: AuthenticationState,
    val authentication: HackAuthenticationMethod,
    userService: UserSession
) : ViewModel() {

    @JvmField
    val msisdns = authentication.config.presets.map { "${it.key} - ${it.value}" }
    @JvmField
    val loggedMsisdn: LiveData<String?> = userService.userLiveData.map { it?.mainMsisdn }
    @JvmField
    val msisdn = MutableLiveData<String>()
    @JvmField
    val isMsisdnValid: LiveData<Boolean> = msisdn.map { it.isNullOrBlank().not() }
    /**
     * Holds a string resource id, where 0 means no message.
     */
    val mutableErrorMessage = MutableLiveData<Int>().apply { value = 0 }
    @JvmField
    val invalidMsisdnMessage: LiveData<Int> = mutableErrorMessage

    fun submitMsisdn() {
        // Both null and blank input stop here, without calling login.
        if (msisdn.value.isNullOrBlank()) {
            mutableErrorMessage.postValue(R.string.authentication_hack_invalid_number)
        } else {
            mutableErrorMessage.postValue(0) // reset
            // The method is a singleton, so this session value stays in the shared config for
            // later logins.
            authentication.config.session = msisdn.value
            authenticationService.login(authentication.config, HackAuthenticationResultObserver(this))
        }
    }
}
