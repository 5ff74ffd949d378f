/*
 * Shows a mobile money dashboard card with a balance switch, top-up and transfer buttons, a
 * transactions-history menu entry and a button that opens or installs a companion app. A tap
 * records the wanted `Feature` in `feature`. `selectFeature` then asks for the balance if the
 * service reports an authenticated user, or starts an authentication activity whose result
 * (`onActivityResult`) sets the status and asks for the balance. When `userBalance` emits, the
 * observer logs analytics, stores the balance and calls `launchSelectedFeature`, which opens the
 * chosen screen and resets `feature` to NONE. The flags `accessBlocked` and `errorShown` are set
 * by the network callback, the `authorized` observer, the authentication result and `onRetry`.
 * They turn taps into the error message held in the view model's `checkStatus`.
 */
package app.cynovo.dashboard.card

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.config.DashboardSettings
import app.dashboard.result.UserBalanceResultHandler as BalanceRequestCallback
import app.dashboard.result.CynoVoViewModel
import app.network.orFalse
import app.network.setValueOnMain
import app.cynovo.errors.ErrorMessages
import app.transactions.history.menu.TransactionsHistoryMenuItem
import app.ui.components.actionresult.SnackbarHelper
import app.ui.components.menu.ActionMenuFeature
import app.ui.components.menu.ItemClickNoOp
import app.ui.components.menu.MenuAdapter
import app.ui.components.menu.MenuFeature
import app.ui.dashboard.DashboardFragment
import app.universe.dashboard.binding.DashboardFragmentBinding
import com.orange.myorange.ocd.R
import app.core.ApiError
import app.core.ConnectivityChecker as NetworkManager
import analytics.AnalyticsTracker as AnalyticsLogger
import analytics.DashboardFeatureLaunchEvent
import analytics.JourneyType
import analytics.Universe
import analytics.mobilemoney.AccountEvent
import analytics.mobilemoney.BalanceStatus
import analytics.mobilemoney.ClientStatus
import com.orange.omnis.topup.cynovo.ui.TopupOMBalanceValidityActivity
import com.orange.omnis.transfer.cynovo.ui.TransferOMBalanceValidityActivity
import com.orange.omnis.universe.cynovo.domain.UserOMBalance
import com.orange.omnis.universe.cynovo.domain.UserOMInfo
import com.orange.omnis.universe.cynovo.ui.auth.CynoVoUserAuthenticationActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

class CynoVoDashboardFragment : DashboardFragment(), View.OnClickListener, View.OnTouchListener {
    /**
     * Scoped to this fragment's own viewModelStore and built lazily with a factory taken from the
     * kodein container, so the first access must come after kodein is usable.
     */
    private val cynoVoViewModel: CynoVoViewModel by lazy {
        ViewModelProvider(viewModelStore, kodein.direct.instance<ViewModelProvider.Factory>())
                .get(CynoVoViewModel::class.java)
    }
    private val networkManager: NetworkManager by instance()
    /**
     * Set only from the authentication result. Its status string picks the ClientStatus sent to
     * analytics, and a null value falls to BARRED_AS_BOTH.
     */
    private var userInfo: UserOMInfo? = null
    /**
     * Pending feature that outlives the asynchronous balance request. It is set by `selectFeature`
     * or `onActionFeatureClick`, read when the balance arrives, and put back to NONE after a
     * launch.
     */
    private var feature = Feature.NONE
    private var balance: UserOMBalance? = null
    /**
     * Assigned only in `onActionFeatureClick`, before `feature` can become TRANSACTIONS_HISTORY,
     * so the history branch of `launchSelectedFeature` finds it set.
     */
    private lateinit var selectedMenuItem: ActionMenuFeature
    /**
     * `accessBlocked` stops feature launches, and `errorShown` makes the balance switch repeat the
     * error. A barred account sets only the first, so the switch still works for it.
     */
    private var accessBlocked = false
    private var errorShown = false
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var omnisConfiguration: DashboardSettings

    /**
     * Default to enabled and are overwritten in `onCreateView` only when the feature configuration
     * exists.
     */
    private var topupFeatureEnabled = true
    private var transferFeatureEnabled = true
    private var historyFeatureEnabled = true

    override val filter: Universe = Universe.MONEY

    /**
     * `trackingName` goes to analytics and to the authentication activity, and it is compared with
     * a menu item's featureTag to recognise the history entry.
     */
    enum class Feature(val trackingName: String) {
        APP("APP_OM"), RECHARGE("TOPUP_OM"), TRANSFER("TRANSFER_OM"),
        BALANCE("BALANCE_OM"), TRANSACTIONS_HISTORY("TRANSACTIONS_HISTORY_OM"),
        NONE("UNKNOWN")
    }

    /**
     * Registered for a default NetworkRequest and posted to the UI thread. On Wi-Fi it shows the
     * data-connection error, blocks access and resets authentication, so the next action must
     * authenticate again. On cellular it clears the block. Any other transport leaves the state as
     * it is.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            activity?.runOnUiThread {
                if (networkManager.isWifi()) {
                    cynoVoViewModel.mutableCheckStatus.setValueOnMain(ApiError(R.id.error_implicit_need_data_connection))
                    errorShown = true
                    accessBlocked = true
                    // The view may be gone when the callback fires, and `setBalanceVisible` reads
                    // views through `requireView`.
                    if (view != null) setBalanceVisible(false)
                    cynoVoViewModel.universeService.resetAuthentication()
                } else if (networkManager.isCellular()) {
                    errorShown = false
                    accessBlocked = false
                    cynoVoViewModel.mutableCheckStatus.setValueOnMain(null)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The configuration is read again on every view creation, so the three feature flags
        // always reflect it before the binding is filled.
        omnisConfiguration = kodein.direct.instance()
        omnisConfiguration.cynoVoConfiguration?.let { configuration ->
            configuration.cynoVoFeaturesConfiguration?.let {
                topupFeatureEnabled = it.isTopupFeatureEnabled
                transferFeatureEnabled = it.isTransferFeatureEnabled
                historyFeatureEnabled = it.isTransactionsHistoryFeatureEnabled
            }
        }

        // The guard registers the callback once per fragment instance even when the view is
        // recreated. `onDestroy` unregisters it.
        if (!::connectivityManager.isInitialized) {
            connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
        }

        // The binding gets the view lifecycle owner so its LiveData bindings follow the view, not
        // the fragment.
        return DataBindingUtil.inflate<DashboardFragmentBinding>(
                layoutInflater, R.layout.om_universe_dashboard_fragment, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.isTopupFeatureEnabled = topupFeatureEnabled
            it.isTransferFeatureEnabled = transferFeatureEnabled
            it.cynoVoUniverseViewModel = cynoVoViewModel
        }.root
    }

    override val title: String
        get() = "om_account"

    override fun setupListeners() {
        // A null emission is ignored. For a status of "suspended" and an amount of 0, the event
        // carries SUSPENDED and INSUFFICIENT with the pending feature's tracking name.
        cynoVoViewModel.userBalance.observe(viewLifecycleOwner, Observer {
            it?.let { balance ->
                analyticsLogger?.logEvent(AccountEvent(
                        when (userInfo?.status) {
                            "authorized" -> ClientStatus.AUTHORIZED
                            "suspended" -> ClientStatus.SUSPENDED
                            else -> ClientStatus.BARRED_AS_BOTH
                        },
                        when (balance.amount > 0) {
                            true -> BalanceStatus.SUFFICIENT
                            false -> BalanceStatus.INSUFFICIENT
                        },
                        feature.trackingName
                ))
                this.balance = balance
                // The display refreshes only when the switch is already on. Turning the switch on
                // goes through the BALANCE feature instead.
                if (sw_om_dashboard_see_balance.isChecked) {
                    showBalance()
                }
                // The balance is now known, so the pending feature can proceed.
                launchSelectedFeature()
            }
        })

        // Only a true value acts: it sets the need-implicit-authentication error, blocks access
        // and resets authentication. False or null changes nothing.
        cynoVoViewModel.authorized.observe(viewLifecycleOwner, Observer { isMobileConnectUsed ->
            if (isMobileConnectUsed == true) {
                cynoVoViewModel.mutableCheckStatus.setValueOnMain(ApiError(R.id.error_need_implicit_authentication))
                errorShown = true
                accessBlocked = true
                cynoVoViewModel.universeService.resetAuthentication()
            }
        })
    }

    override fun observeData() {
        // The switch gets a touch listener, not a change listener, because `onTouch` always
        // returns true. The switch therefore never toggles itself, and only `setBalanceVisible`
        // changes its checked state.
        sw_om_dashboard_see_balance.setOnTouchListener(this)
        ll_om_dashboard_transfer.setOnClickListener(this)
        ll_om_dashboard_recharge.setOnClickListener(this)
        bt_om_dashboard_launch_om_app.setOnClickListener(this)
    }

    override fun initViews() {
        // Starts with the balance hidden. The menu holds the single history item, whose loading
        // flag is set when history is disabled. With no context the adapter stays null.
        setBalanceVisible(false)
        bvl_om_dashboard_balance_amount.setBalanceUnit(getString(R.string.om_universe_dashboard_balance_currency))
        bt_om_dashboard_launch_om_app.text = getString(R.string.om_universe_btn_deep_launch)
        val menuAdapter = context?.let { context ->
            val adapter = MenuAdapter(context, this, Universe.UNKNOWN, ItemClickNoOp)
            val items = listOf<MenuFeature>(TransactionsHistoryMenuItem().apply {
                loading.setValueOnMain(!historyFeatureEnabled)
            })
            adapter.setItems(items)
            adapter
        }

        rv_om_menu_items_list.adapter = menuAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the one registration made in `onCreateView`.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onClick(v: View?) {
        // For each action button the disabled check comes first, then the block check, and only
        // then the feature selection.
        when {
            v === ll_om_dashboard_recharge -> {
                if (!topupFeatureEnabled) showMessage(getString(R.string.om_universe_alert_feature_disabled)) else {
                    if (accessBlocked) showErrorMessage()
                    else selectFeature(Feature.RECHARGE)
                }
            }
            v === ll_om_dashboard_transfer -> {
                if (!transferFeatureEnabled) showMessage(getString(R.string.om_universe_alert_feature_disabled)) else {
                    if (accessBlocked) showErrorMessage()
                    else selectFeature(Feature.TRANSFER)
                }
            }
            v === bt_om_dashboard_launch_om_app -> {
                val context = context
                var deepLaunch = false
                var intent: Intent? = null

                // A null or empty configured package name falls back to the hardcoded package name
                // below.
                var appPackageName = omnisConfiguration.cynoVoConfiguration?.cynoVoProspectConfiguration?.appPackageName
                appPackageName = if (TextUtils.isEmpty(appPackageName)) "com.orange.orangemoneyafrique" else appPackageName!!

                // `getPackageInfo` throws NameNotFoundException when the package is not installed,
                // which sends the flow to the store.
                try {
                    context?.packageManager?.getPackageInfo(appPackageName, PackageManager.GET_ACTIVITIES)
                    deepLaunch = true
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    deepLaunch = false
                }

                // The store app's URI is tried first. If no activity handles it,
                // ActivityNotFoundException switches to the web store page for the same package.
                if (!deepLaunch) {
                    try {
                        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                    } catch (e: ActivityNotFoundException) {
                        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                    }

                } else {
                    // `getLaunchIntentForPackage` returns null when the package has no launchable
                    // activity, and then nothing is started.
                    intent = context?.packageManager?.getLaunchIntentForPackage(appPackageName)
                    intent?.addCategory(Intent.CATEGORY_LAUNCHER)
                    if (intent != null) {
                        context?.startActivity(intent)
                    }
                }

                // Logged on every press with the WEBLINK journey, whichever path was taken.
                analyticsLogger?.logEvent(DashboardFeatureLaunchEvent(
                        Feature.APP.trackingName,
                        filter,
                        JourneyType.WEBLINK))
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // While an error is shown, a tap repeats the error message instead of changing the
        // balance display.
        if (errorShown) {
            if (event?.action == MotionEvent.ACTION_UP) showErrorMessage()
            return true
        }

        // On release, a checked switch hides the balance right away. An unchecked one only selects
        // BALANCE, and the balance appears once it has been fetched.
        if(event?.action == MotionEvent.ACTION_UP) {
            if (v === sw_om_dashboard_see_balance) {
                if (sw_om_dashboard_see_balance.isChecked) {
                    setBalanceVisible(false)
                } else {
                    selectFeature(Feature.BALANCE)
                }
            }
        }
        return true
    }

    /**
     * Hiding shows placeholder dashes and the activation prompts, and showing delegates to
     * `showBalance`. The switch is then set to match in both cases.
     */
    private fun setBalanceVisible(visible: Boolean) {
        if (!visible) {
            bvl_om_dashboard_balance_amount?.setBalanceValue("- -")
            tv_om_dashboard_date?.text = getString(R.string.om_universe_dashboard_content_label_activate_balance)
            tv_om_dashboard_show_hide_balance.text = getString(R.string.om_universe_dashboard_content_label_see_balance)
        }
        else showBalance()

        sw_om_dashboard_see_balance.isChecked = visible
    }

    private fun showBalance() {
        // `toPlainString` renders the amount without exponent notation. With no stored balance,
        // null is passed to the layout.
        val value = balance?.amount?.toBigDecimal()?.toPlainString()
        bvl_om_dashboard_balance_amount.setBalanceValue(value)

        val currentBalance = balance
        // A positive dateTime is taken as epoch milliseconds. Zero, a negative value or a missing
        // balance falls back to the current time.
        val lastUpdateDate = when {
            currentBalance != null && currentBalance.dateTime > 0 -> Date(currentBalance.dateTime)
            else -> Date()
        }
        // The pattern gives a 12-hour time with an AM/PM marker, then day/month/year, in the
        // default locale.
        tv_om_dashboard_date.text = "${getString(R.string.om_universe_dashboard_content_label_last_updated_balance_date)} ${SimpleDateFormat("hh:mm a - dd/MM/yyyy", Locale.getDefault()).format(lastUpdateDate)}"
        tv_om_dashboard_show_hide_balance.text = getString(R.string.om_universe_dashboard_content_label_hide_balance)
    }

    private fun selectFeature(selectedFeature: Feature) {
        // The feature is stored first, because both paths finish later, either in the balance
        // observer or after authentication.
        feature = selectedFeature
        if (cynoVoViewModel.universeService.isAuthenticated().value.orFalse()) {
            requestBalanceAccess()
        } else {
            startAuthentication()
        }
    }

    private fun requestBalanceAccess() {
        // The flag is true only for the balance switch. The result goes to a handler built on the
        // view model, cast to the function type `requestBalance` takes.
        val isBalanceRequest = (feature == Feature.BALANCE)
        cynoVoViewModel.universeService.requestBalance(isBalanceRequest, BalanceRequestCallback(cynoVoViewModel) as (Result<UserOMBalance>) -> Unit)
    }

    private fun launchSelectedFeature() {
        // NONE returns early without logging, so a balance that arrives without a pending feature
        // only updates the display.
        when(feature) {
            Feature.RECHARGE -> {
                // Top-up and transfer start only while `checkStatus` is null. With an error status
                // the branch does nothing, but the event is still logged and the feature is reset.
                if (cynoVoViewModel.checkStatus.value == null) {
                    context?.let {
                        val consumptionPlan = cynoVoViewModel.consumptionPlan.value
                        // The session, consumption plan and balance are passed as extras under the
                        // keys the target activity reads.
                        val intent = Intent(it, TopupOMBalanceValidityActivity::class.java).apply {
                            putExtra("user_session", cynoVoViewModel.session.value)
                            putExtra("consumption_plan", consumptionPlan)
                            putExtra("orange_money_balance_info", balance)
                        }
                        startActivity(intent)
                    }
                }
            }
            Feature.TRANSFER -> {
                if (cynoVoViewModel.checkStatus.value == null) {
                    context?.let {
                        val intent = Intent(it, TransferOMBalanceValidityActivity::class.java).apply {
                            putExtra("user_session", cynoVoViewModel.session.value)
                            putExtra("orange_money_balance_info", balance)
                        }
                        startActivity(intent)
                    }
                }
            }
            Feature.BALANCE -> setBalanceVisible(true)
            Feature.TRANSACTIONS_HISTORY -> {
                // `menuArguments` is passed as given. `selectedMenuItem` was set in
                // `onActionFeatureClick`.
                context?.let { selectedMenuItem.execute(it, menuArguments) }
            }
            else -> return
        }
        analyticsLogger?.logEvent(DashboardFeatureLaunchEvent(
                feature.trackingName,
                filter,
                JourneyType.NATIVE))
        // The reset stops later balance emissions from launching the same screen again.
        feature = Feature.NONE
    }

    /**
     * Looked up through `view?`, so it is null when there is no view, unlike the `requireView`
     * getters below.
     */
    override val scrollView get() = nsv_om_dashboard

    /**
     * Only the history entry is gated by the enabled flag, the block and authentication. Any other
     * menu item runs at once.
     */
    override fun onActionFeatureClick(menuItem: ActionMenuFeature) {
        context?.let { context ->
            selectedMenuItem = menuItem
            if (menuItem.featureTag == Feature.TRANSACTIONS_HISTORY.trackingName) {
                // The feature is set before the gates, so if authentication is needed the
                // authentication activity receives the history tracking name.
                feature = Feature.TRANSACTIONS_HISTORY
                if (!historyFeatureEnabled) showMessage(getString(R.string.om_universe_alert_feature_disabled))
                else {
                    if (accessBlocked) showErrorMessage()
                    else if(cynoVoViewModel.universeService.isAuthenticated().value.orFalse()) menuItem.execute(context, menuArguments)
                    else startAuthentication()
                }
            } else {
                menuItem.execute(context, menuArguments)
            }
        }
    }

    private fun startAuthentication() {
        // Sends the session and the pending feature's tracking name. The outcome returns through
        // `onActivityResult` under AUTHENTICATION_REQUEST_CODE.
        context?.let {
            val session = cynoVoViewModel.session.value
            val featureName: String = feature.trackingName
            val intent = Intent(it, CynoVoUserAuthenticationActivity::class.java).apply {
                putExtra("user_session", session)
                putExtra("called_feature_name", featureName)
            }
            startActivityForResult(intent, AUTHENTICATION_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AUTHENTICATION_REQUEST_CODE) {
            // Cancelling or failing authentication hides the balance and keeps `feature` as it
            // was.
            if (resultCode != Activity.RESULT_OK) {
                setBalanceVisible(false)
                return
            }
            data?.extras?.let { extras ->
                userInfo = extras.getParcelable("om_user_info")
                // "authorized" clears the status and fetches the balance. "suspended" blocks
                // access with an error and fetches nothing. Any other status, including a null
                // userInfo, marks the account barred.
                when(userInfo?.status) {
                    "authorized" -> {
                        cynoVoViewModel.mutableCheckStatus.setValueOnMain(null)
                        requestBalanceAccess()
                    }
                    "suspended" -> {
                        cynoVoViewModel.mutableCheckStatus.setValueOnMain(ApiError(R.id.error_implicit_suspended_om_account))
                        errorShown = true
                        accessBlocked = true
                        // The balance is not fetched here, so the event reports it as UNKNOWN.
                        analyticsLogger?.logEvent(AccountEvent(ClientStatus.SUSPENDED, BalanceStatus.UNKNOWN, feature.trackingName))
                    }
                    else -> {
                        cynoVoViewModel.mutableCheckStatus.setValueOnMain(ApiError(R.id.error_implicit_barred_om_account))
                        accessBlocked = true
                        // A barred account still fetches the balance, but `checkStatus` is now
                        // set, so top-up and transfer launch nothing. `errorShown` stays false, so
                        // the balance switch still works.
                        requestBalanceAccess()
                    }
                }
            }
        }
    }

    override fun onRetry() {
        // Everything is cleared first, and then the blocks are applied again. Wi-Fi takes
        // precedence over the authorized flag, so only one error is set.
        setBalanceVisible(false)
        cynoVoViewModel.universeService.resetAuthentication()
        cynoVoViewModel.mutableCheckStatus.setValueOnMain(null)
        errorShown = false
        accessBlocked = false
        when {
            networkManager.isWifi() -> {
                cynoVoViewModel.mutableCheckStatus.setValueOnMain(ApiError(R.id.error_implicit_need_data_connection))
                errorShown = true
                accessBlocked = true
            }
            cynoVoViewModel.authorized.value.orFalse() -> {
                cynoVoViewModel.mutableCheckStatus.setValueOnMain(ApiError(R.id.error_need_implicit_authentication))
                errorShown = true
                accessBlocked = true
            }
        }
    }

    override fun setContentLoading(invalidateAllData: Boolean) {}

    /**
     * The message comes from the `checkStatus` key looked up in the ErrorMessages table. With no
     * status or no entry for the key, an empty message is shown.
     */
    private fun showErrorMessage() {
        showMessage(cynoVoViewModel.checkStatus.value?.let { checkStatus ->
            ErrorMessages.implicitErrorMessages[checkStatus.key]?.let { resourceId -> getString(resourceId) }
        } ?: "")
    }

    private fun showMessage(message: String) {
        // Skipped when the fragment has no view or context, because the snackbar needs both the
        // context and the container view.
        if (view != null && context != null) {
            SnackbarHelper().showSnackbar(requireContext(), fl_om_dashboard_base_container, message, 6000)
        }
    }

    companion object {
        /**
         * Matched in `onActivityResult` to recognise the authentication result.
         */
        private const val AUTHENTICATION_REQUEST_CODE = 101
    }

    // Views of the layout, looked up by id (these files used kotlinx.android.synthetic).
    private val bt_om_dashboard_launch_om_app: android.widget.Button get() = requireView().findViewById(R.id.bt_om_dashboard_launch_om_app)
    /**
     * Each access looks the view up again through `requireView`, which throws when the fragment
     * has no view.
     */
    private val bvl_om_dashboard_balance_amount: com.orange.omnis.ui.component.BalanceValueLayout get() = requireView().findViewById(R.id.bvl_om_dashboard_balance_amount)
    private val fl_om_dashboard_base_container: android.widget.FrameLayout get() = requireView().findViewById(R.id.fl_om_dashboard_base_container)
    private val ll_om_dashboard_recharge: android.widget.LinearLayout get() = requireView().findViewById(R.id.ll_om_dashboard_recharge)
    private val ll_om_dashboard_transfer: android.widget.LinearLayout get() = requireView().findViewById(R.id.ll_om_dashboard_transfer)
    private val nsv_om_dashboard: androidx.core.widget.NestedScrollView? get() = view?.findViewById(R.id.nsv_om_dashboard)
    private val rv_om_menu_items_list: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_om_menu_items_list)
    private val sw_om_dashboard_see_balance: androidx.appcompat.widget.SwitchCompat get() = requireView().findViewById(R.id.sw_om_dashboard_see_balance)
    private val tv_om_dashboard_date: android.widget.TextView get() = requireView().findViewById(R.id.tv_om_dashboard_date)
    private val tv_om_dashboard_show_hide_balance: android.widget.TextView get() = requireView().findViewById(R.id.tv_om_dashboard_show_hide_balance)
}
