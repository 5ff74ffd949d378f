/*
 * Exposes mobile-money account state to the UI as LiveData, fed by a repository, a care service
 * and the authentication state. The init block seeds default flags and subscribes three inner
 * listeners with observeForever, so authentication changes, plan lists and repository sessions
 * flow into private MutableLiveData fields. Fetch methods call the repository with a callback,
 * publish successes to LiveData and pass a Result back to the caller. fetchSession also chains a
 * configuration fetch, and fetchUserInfo needs a session with a pin pad layout loaded first.
 * Failures are read as ApiError and mapped to a LoadState or a local message id.
 */
package app.cynovo.viewmodel

import analytics.AnalyticsTracker
import analytics.mobilemoney.PinErrorEvent
import analytics.mobilemoney.PinErrorType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.auth.flow.AuthenticationState
import app.auth.flow.AuthenticationStatus
import app.care.plans.model.CareService
import app.config.DashboardSettings
import app.core.ApiError
import app.network.setValueOnMain
import com.orange.myorange.ocd.R
import com.orange.omnis.config.CookieAuthenticationConfig
import com.orange.omnis.config.HackAuthenticationConfig
import com.orange.omnis.domain.user.Plan
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration
import com.orange.omnis.universe.cynovo.domain.UserOMBalance
import com.orange.omnis.universe.cynovo.domain.UserOMInfo
import com.orange.omnis.universe.cynovo.domain.UserOMSession

/**
 * analytics may be null, in which case PIN error events are not logged.
 */
class CynoVoViewModelImpl(
    private val cynoVoRepository: CynoVoRepository,
    private val careService: CareService,
    private val omnisConfiguration: DashboardSettings,
    private val analytics: AnalyticsTracker?,
    private val authenticationService:
        AuthenticationState
) : CynoVoUniverseService {

    /**
     * init sets only NOT_STARTED; the three FAILED values come from the error mapping in
     * fetchSession.
     */
    enum class LoadState {
        NOT_STARTED,
        FAILED_API_DEPRECATION,
        FAILED_NOT_AUTHORIZED,
        FAILED_NOT_FOUND
    }

    private val mutableState = MutableLiveData<LoadState>()
    override val state: LiveData<LoadState> = mutableState

    private val mutableIsLoading = MutableLiveData<Boolean>()
    private val isLoading: LiveData<Boolean> = mutableIsLoading

    private val mutableIsCookieAuthenticated = MutableLiveData<Boolean>()
    private val isCookieAuthenticated: LiveData<Boolean> = mutableIsCookieAuthenticated

    private val mutableSession = MutableLiveData<UserOMSession>()
    private val session: LiveData<UserOMSession> = mutableSession

    private val mutableConfiguration = MutableLiveData<CynoVoConfiguration>()
    private val configuration: LiveData<CynoVoConfiguration> = mutableConfiguration

    /**
     * getConsumptionPlan exposes this field as mutable. userInfo is written only by fetchUserInfo
     * and has no getter here.
     */
    private val consumptionPlan = MutableLiveData<ConsumptionPlan>()
    private val userInfo = MutableLiveData<UserOMInfo>()

    private val mutableBalance = MutableLiveData<UserOMBalance>()
    private val balance: LiveData<UserOMBalance> = mutableBalance

    /**
     * init registers these same instances with observeForever, which holds them without a
     * lifecycle owner.
     */
    private val planListener = PlanListener()
    private val authenticationListener = AuthenticationListener()
    private val sessionListener = SessionListener()

    /**
     * Setting .value directly requires the main thread. The defaults are set before the observers
     * are attached, because observeForever can deliver a current value at once.
     */
    init {
        mutableState.value = LoadState.NOT_STARTED
        mutableIsLoading.value = false
        mutableIsCookieAuthenticated.value = false

        authenticationService.stateLiveData.observeForever(authenticationListener)
        careService.observePlans().observeForever(planListener)
        cynoVoRepository.session.observeForever(sessionListener)
    }

    override fun getConfiguration(): LiveData<CynoVoConfiguration> {
        return configuration
    }

    /**
     * Only clears the flag that isDataAvailable exposes; it fetches nothing.
     */
    override fun refresh() {
        mutableIsLoading.setValueOnMain(false)
    }

    /**
     * postValue hands the configuration to observers later on the main thread, while onComplete
     * runs at once inside the repository callback.
     */
    override fun fetchConfiguration(
        unifiedTag: String,
        onComplete: (Result<CynoVoConfiguration>) -> Unit
    ) {
        cynoVoRepository.fetchConfiguration(unifiedTag) { result ->
            result.onSuccess {
                mutableConfiguration.postValue(it)
                onComplete(Result.success(it))
            }.onFailure {
                onComplete(Result.failure(it))
            }
        }
    }

    override fun getConsumptionPlan(): MutableLiveData<ConsumptionPlan> {
        return consumptionPlan
    }

    override fun fetchSession(onComplete: (Result<UserOMSession>) -> Unit) {
        cynoVoRepository.fetchSession { result ->
            result.onSuccess {
                mutableSession.postValue(it)
                onComplete(Result.success(it))
                // This reads the configuration already held, not one derived from this session, so
                // a first fetch with no configuration yet uses an empty tag. The nested fetch's
                // result is discarded; it only updates the configuration LiveData.
                if (mutableConfiguration.value?.unifiedTag != null) {
                    fetchConfiguration(mutableConfiguration.value!!.unifiedTag) { }
                } else {
                    fetchConfiguration("") { }
                }
            }.onFailure {
                onComplete(Result.failure(it))
                // Failures are handled as ApiError. The key is checked first, so an unauthorized
                // key wins even when the label is notFound. Any other error becomes
                // FAILED_API_DEPRECATION.
                val error = it as ApiError
                when {
                    error.key == R.id.error_unauthorized_user -> mutableState.setValueOnMain(
                        LoadState.FAILED_NOT_AUTHORIZED
                    )
                    error.label == "notFound" -> mutableState.setValueOnMain(LoadState.FAILED_NOT_FOUND)
                    else -> mutableState.setValueOnMain(LoadState.FAILED_API_DEPRECATION)
                }
            }
        }
    }

    override fun getSession(): LiveData<UserOMSession> {
        return session
    }

    /**
     * With silent set, the balance LiveData is left unchanged, but the chosen balance still
     * reaches onComplete.
     */
    override fun fetchBalance(silent: Boolean, onComplete: (Result<UserOMBalance>) -> Unit) {
        cynoVoRepository.fetchBalances("", silent) { result ->
            result.onSuccess {
                // Find national balance in user's currency
                val currency = omnisConfiguration.cynoVoConfiguration
                    ?.cynoVoFeaturesConfiguration
                    ?.currencyCode
                    ?: "USD"

                // Prefers the national account in the configured currency, which falls back to
                // "USD". Otherwise it takes the first balance; an empty list ends as not found.
                val selected = it.firstOrNull { balance ->
                    balance.account.currency == currency && balance.account.walletType == "national"
                } ?: it.firstOrNull()
                    ?: return@onSuccess onComplete(Result.failure(ApiError(R.id.error_object_not_found)))

                if (!silent) mutableBalance.setValueOnMain(selected)
                onComplete(Result.success(selected))
            }.onFailure {
                onComplete(Result.failure(it))
            }
        }
    }

    /**
     * Returns the cookie-authentication flag, which AuthenticationListener sets to true and
     * nothing here resets.
     */
    override fun isLoading(): LiveData<Boolean> {
        return isCookieAuthenticated
    }

    override fun getBalance(): LiveData<UserOMBalance> {
        return balance
    }

    override fun getAccountStatus(): LiveData<LoadState> {
        return state
    }

    /**
     * Returns the flag that fetchUserInfo sets true on success and false on failure, and that
     * refresh sets false.
     */
    override fun isDataAvailable(): LiveData<Boolean> {
        return isLoading
    }

    /**
     * The PIN is translated through the pin pad layout for unlockAccount. fetchUserInfo then
     * receives the untranslated secretCode.
     */
    override fun fetchUserInfo(
        featureName: String,
        secretCode: String,
        onComplete: (Result<UserOMInfo>) -> Unit
    ) {

        val secretCodeArray = secretCode.toCharArray()
        // This is null when no session or layout is loaded yet. The loop then throws on the first
        // character, while an empty PIN passes and yields an empty code.
        val layout = session.value?.pinPadLayout?.toCharArray()
        val indexOfPinCode = StringBuilder("")


        // Translate each PIN character through the session's pin pad layout
        for (i in secretCodeArray) {
            // The session's pinPadLayout must already be loaded, or the !! throws. Each digit
            // picks the layout character at its own value, and 'a' and 'b' pick positions 10 and
            // 11 (even where the layout holds them too). With layout "3917204586ab", PIN "12"
            // becomes "91".
            if (layout!!.indexOf(i) >= 0 && i.isDigit()) {
                // A digit absent from the layout adds nothing, and so does any character other
                // than a digit, a or b. The translated code can therefore be shorter than the PIN.
                indexOfPinCode.append(layout[i.toString().toInt()])
            }
            if (i.toString() == "a") {
                indexOfPinCode.append(layout[10])
            }
            if (i.toString() == "b") {
                indexOfPinCode.append(layout[11])
            }
        }
        cynoVoRepository.unlockAccount(indexOfPinCode.toString())
        cynoVoRepository.fetchUserInfo(secretCode) { result ->
            result.onSuccess {
                userInfo.setValueOnMain(it)
                mutableIsLoading.setValueOnMain(true)
                onComplete(Result.success(it))
            }.onFailure {
                mutableIsLoading.setValueOnMain(false)
                val error = it as ApiError
                // A null label gives UNKNOWN. When no PinErrorType has the label, first throws
                // NoSuchElementException, and the catch turns that into UNKNOWN as well.
                val failure = try {
                    error.label?.let { label ->
                        PinErrorType.values().first { it.label == label }
                    } ?: PinErrorType.UNKNOWN
                } catch (ex: Exception) {
                    PinErrorType.UNKNOWN
                }
                // Logged only when a tracker was injected, tagged with the caller's featureName.
                analytics?.logEvent(
                    PinErrorEvent(failure, featureName)
                )
                // The caller receives a mapped error with a local message id, keeping the
                // original label (the top-up and transfer services map the label again).
                val pinError = when (error.label) {
                    "invalidLength" -> ApiError(R.id.om_universe_error_pin_auth_invalidLength)
                    "expired" -> ApiError(R.id.om_universe_error_pin_auth_expired)
                    "incorrectLastTry" -> ApiError(R.id.om_universe_error_pin_auth_incorrectLastTry)
                    "incorrectBlocked" -> ApiError(R.id.om_universe_error_pin_auth_incorrectBlocked)
                    "neverChanged" -> ApiError(R.id.om_universe_error_pin_auth_neverChanged)
                    "incorrectTryAgain" -> ApiError(R.id.om_universe_error_pin_auth_incorrectTryAgain)
                    "notNumeric" -> ApiError(R.id.om_universe_error_pin_auth_notNumeric)
                    "missing" -> ApiError(R.id.om_universe_error_pin_auth_missing)
                    else -> ApiError(R.id.om_universe_error_pin_auth_unknown)
                }
                onComplete(Result.failure(ApiError(pinError.key, error.label)))
            }
        }
    }

    inner class PlanListener : Observer<List<Plan>?> {

        /** The view model this listener updates (its plan callbacks reach it through this). */
        val viewModel get() = this@CynoVoViewModelImpl

        /**
         * Only the first plan of each emitted list is loaded; a null or empty list loads nothing.
         */
        override fun onChanged(t: List<Plan>?) {
            t?.firstOrNull()?.let { currentPlan ->
                careService.loadConsumptionPlan(
                    currentPlan.id, PlanUpdateHandler(this) as (ConsumptionPlan) -> Unit,
                    SessionUpdateHandler(this) as (Result<ConsumptionPlan>) -> Unit
                )
            }
        }
    }

    inner class AuthenticationListener : Observer<AuthenticationStatus?> {

        override fun onChanged(t: AuthenticationStatus?) {
            // Cookie authentication only ever sets the flag to true, so a later status of another
            // kind leaves it true.
            val isCookieAuth = (t is AuthenticationStatus.Authenticated) && (t.config is CookieAuthenticationConfig)
            // With the hack config, its session is passed to the repository's suspendAccount when
            // it is not null.
            if (t is AuthenticationStatus.Authenticated && t.config is HackAuthenticationConfig) {
                val config = t.config as HackAuthenticationConfig
                config.session?.let(cynoVoRepository::suspendAccount)
            }
            if (isCookieAuth) mutableIsCookieAuthenticated.setValueOnMain(true)
        }
    }

    inner class SessionListener : Observer<UserOMSession?> {

        override fun onChanged(t: UserOMSession?) {
            // Null sessions are ignored, so the last session stays. fetchSession also posts into
            // this same field.
            t?.let { mutableSession.setValueOnMain(it) }
        }
    }
}
