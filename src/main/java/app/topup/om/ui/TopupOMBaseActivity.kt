package app.topup.om.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil

import app.config.DashboardSettings
import app.topup.om.ui.databinding.TopupOMActivityBaseBinding
import app.topup.model.Beneficiary
import app.topup.model.GenericError
import app.topup.model.TransferableAmount
import app.money.callbacks.TopupOMViewModel
import app.ui.base.BaseActivity
import unnamed.TopupClickListener

import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.MainActivity
import com.orange.omnis.topup.cynovo.ui.TopupOMGenericErrorActivity
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration
import com.orange.omnis.universe.cynovo.domain.UserOMBalance
import com.orange.omnis.universe.cynovo.domain.UserOMSession

import org.kodein.di.direct
import org.kodein.di.generic.instance

// This Activity is to be extended by main Topup Orange Money screens
abstract class TopupOMBaseActivity : BaseActivity() {

    companion object {
        const val NO_RESULT_CODE = 0
    }

    // ViewModel instance shared between Topup OM screens
    lateinit var topupOMViewModel: TopupOMViewModel

    // Extras to share across the ecosystem
    @JvmField var consumptionPlan: ConsumptionPlan? = null
    @JvmField var selectedBeneficiary: Beneficiary? = null

    // Extras to share between Topup OM net calls
    @JvmField var userBalance: UserOMBalance? = null
    @JvmField var omConfiguration: CynoVoConfiguration? = null
    @JvmField var userSession: UserOMSession? = null
    @JvmField var transferableAmount: TransferableAmount? = null
    @JvmField var isApiDeprecated: Boolean? = null

    // KEEP IN MIND THOSE ARE THE FLAGS EACH SCREEN CAN OVERRIDE
    // Boolean to know if the activity is styled as a popup or not
    protected var isPopupStyle = false
    // Boolean to know if the navigation buttons ("Continue" and "Cancel") should be displayed or not
    protected var showNavigationButtons = true
    // Boolean to know if the activity uses the TopupOMViewModel
    protected var usesViewModel = false
    // Boolean to know if the user wants to close the current screen without the closing transition
    protected var shouldAnimateExit = true

    // DashBoard settings
    protected lateinit var omnisConfiguration: DashboardSettings

    /**
     * Implement this function to provide the clients' title
     *
     * @return the title of the current Topup OM Screen
     */
    abstract fun getScreenTitle(): String

    /**
     * Implement this function to provide the clients' layout file resource id
     *
     * The current Topup OM content will be inflated at runtime and added to the Activity
     * specific layout
     *
     * @return the layout resource id of the current Topup OM Screen
     */
    @LayoutRes
    abstract fun getContentLayoutRes(): Int?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here, so subclasses must set usesViewModel, like the other flags, in an
        // initializer that runs before this onCreate. Setting it later affects neither the
        // ViewModel nor the binding.
        if (usesViewModel) {
            // Init Topup OM ViewModel
            topupOMViewModel = kodein.direct.instance()
        }
        // Init Dashboard settings
        omnisConfiguration = kodein.direct.instance()
        // Read extras passed on Intent
        readExtras()
        // Databind common layout
        val baseBinding: TopupOMActivityBaseBinding = DataBindingUtil.setContentView(this, R.layout.topup_om_activity_base)
        // Lets LiveData expressions in the layout update automatically while this activity is
        // active.
        baseBinding.lifecycleOwner = this
        if (usesViewModel) {
            // Only bound when initialised, because reading the lateinit topupOMViewModel otherwise
            // throws.
            baseBinding.viewModel = topupOMViewModel
        }
        // Setup the toolbar of the screen
        setupToolbar(getScreenTitle(), toolBarHeaderIcon = if (isPopupStyle) R.drawable.ic_close else null)
        // Inflate the dedicated content specific to the client
        getContentLayoutRes()?.let{ layoutRes ->
            val inflatedContent = LayoutInflater.from(this).inflate(layoutRes, null, false)
            // Inflated with no parent, so the root's layout_ attributes are dropped and it takes
            // the FrameLayout's default match_parent size.
            findViewById<FrameLayout>(R.id.fl_topup_om_content).apply {
                addView(inflatedContent)
            }
        }
        // Navigation buttons
        if (!showNavigationButtons) {
            findViewById<View>(R.id.layout_topup_om_navigation_btns).visibility = View.GONE
        }
        // Called after the content view is added, so subclasses can look up their own views here.
        setupListeners()
        // Without the buttons no click listener is set, so onContinueClicked is never triggered
        // from this base class.
        if (showNavigationButtons) {
            // Continue and Cancel buttons listener
            // Continue goes on only on mobile data (else a snackbar says so)
            findViewById<Button>(R.id.bt_topup_om_continue).setOnClickListener(TopupClickListener(0, this))
            findViewById<Button>(R.id.bt_topup_om_cancel).setOnClickListener {
                finishScreen()
            }
        }
    }

    abstract fun bindViews()

    abstract fun setupListeners()

    /**
     * Method to pass extras across all the Orange Money Activities
     *
     * Put extras in intent only when worth it!
     *
     * @param intent the intent to be started
     * @param isPopupStyle boolean to know if the launched screen is styled as a popup
     * @param requestCode the activity request code related to the intent being launched
     */
    protected fun launchIntent(intent: Intent, isPopupStyle: Boolean = false, requestCode: Int = -1) {
        // Only non-null values are forwarded, and the next screen reads them back in readExtras
        // under the same keys.
        consumptionPlan?.let { intent.putExtra("consumption_plan", it) }
        userSession?.let { intent.putExtra("user_session", it) }
        userBalance?.let { intent.putExtra("orange_money_balance_info", it) }
        omConfiguration?.let { intent.putExtra("orange_money_config_info", it) }
        selectedBeneficiary?.let { intent.putExtra("selected_beneficiary", it) }
        transferableAmount?.let { intent.putExtra("transferable_amount", it) }
        isApiDeprecated?.let { intent.putExtra("is_api_deprecated", it) }
        if (!isPopupStyle) {
            startScreen(intent, requestCode)
        } else {
            // Do not start screen for result if negative request code
            if (requestCode >= 0) {
                // A negative request code, the default, means no result is expected back.
                startActivityForResult(intent, requestCode)
            } else {
                startActivity(intent)
            }
            // Must follow the start call. It pairs with the slide_out_down exit used in finish for
            // popups.
            overridePendingTransition(R.anim.slide_in_up, R.anim.none)
        }
    }

    open fun readExtras() {
        // Fields whose key is missing keep their current value, which is null unless a subclass
        // set it earlier.
        intent.extras?.apply {
            if (containsKey("consumption_plan")) {
                consumptionPlan = getParcelable("consumption_plan")
            }
            if (containsKey("user_session")) {
                userSession = getParcelable("user_session")
            }
            if (containsKey("orange_money_balance_info")) {
                userBalance = getParcelable("orange_money_balance_info")
            }
            if (containsKey("orange_money_config_info")) {
                omConfiguration = getParcelable("orange_money_config_info")
            }
            if (containsKey("selected_beneficiary")) {
                selectedBeneficiary = getParcelable("selected_beneficiary")
            }
            if (containsKey("transferable_amount")) {
                transferableAmount = getParcelable("transferable_amount")
            }
            if (containsKey("is_api_deprecated")) {
                // Checked with containsKey so an absent flag stays null instead of getBoolean's
                // default false, and is then not forwarded by launchIntent.
                isApiDeprecated = getBoolean("is_api_deprecated")
            }
        }
    }

    protected fun showGenericError(genericError: GenericError) {
        // Errors are shown as a popup with the default request code, so no result comes back to
        // this screen.
        launchIntent(Intent(this, TopupOMGenericErrorActivity::class.java).apply {
            putExtra("generic_error_details", genericError)
        }, true)
    }

    // Close the current screen, with or without the closing transition
    fun finishScreen(animateExit: Boolean = true) {
        // Set before finish(), which reads it to choose whether to animate.
        shouldAnimateExit = animateExit
        finish()
    }

    // Go back to the main screen, clearing the screens on top of it
    open fun returnToMain() {
        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, every activity above it is finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        shouldAnimateExit = true
        finish()
    }

    /**
     * This method can be overriden but you have to call super.finish() for shouldAnimateExit documented feature to work properly!
     */
    override fun finish() {
        // overridePendingTransition only takes effect when called right after finish(), hence this
        // order.
        super.finish()
        if (shouldAnimateExit) {
            overridePendingTransition(
                R.anim.none,
                if (isPopupStyle) R.anim.slide_out_down else R.anim.slide_out_end
            )
        }
    }

    override fun onBackPressed() {
        // Back from a popup leaves the whole flow instead of returning to the previous screen.
        if (isPopupStyle) {
            returnToMain()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * This method can be overriden but you have to call super.onPause() for removal of status Observer feature to work properly!
     */
    override fun onPause() {
        super.onPause()
        if (usesViewModel) {
            // LiveData replays its latest value to new observers, so the shared state is reset to
            // NOT_STARTED to keep the next screen from reacting to a state left by this one.
            topupOMViewModel.state.removeObservers(this)
            topupOMViewModel.setState(TopupOMViewModel.TopupOMState.NOT_STARTED)
        }
    }
}
