package app.credittransfer.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.config.DashboardSettings
import app.config.TopupConfiguration
import app.transfer.ui.CreditTransferBaseBinding
import app.transfer.model.Beneficiary
import app.transfer.model.GenericError
import app.transfer.model.TransferableAmount
import app.loading.LoadingStateSource
import app.credittransfer.viewmodel.CreditTransferViewModel
import app.ui.base.BaseActivity
import com.orange.myorange.ocd.R
import com.orange.omnis.credittransfer.ui.CreditTransferGenericErrorActivity
import com.orange.omnis.main.ui.MainActivity
import com.orange.omnis.ui.component.LoadingLayout
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * This is the base activity for all activities inside the credit transfer workflow. It includes the
 * header of the page.
 */
abstract class CreditTransferBaseActivity : BaseActivity() {

    /**
     * Keys shared by every screen of the flow. readExtras reads them and startCreditTransferScreen
     * writes them, so both sides must use these same names.
     */
    companion object {
        const val KEY_CONSUMPTION_PLAN = "consumption_plan"
        const val KEY_SELECTED_BENEFICIARY = "selected_beneficiary"
        const val KEY_TRANSFERABLE_AMOUNT = "transferable_amount"
        const val KEY_IS_COMING_FROM_IM = "is_coming_from_im"
    }

    // The consumption plan details of the user.
    var consumptionPlan: ConsumptionPlan? = null

    /**
     * All activities inside the credit transfer workflow have a title. This function specifies
     * this title.
     *
     * @return The title text of each Credit Transfer activity.
     */
    abstract fun getTitleText(): String

    /**
     * Each Credit Transfer activity shows different UI components. Overide this function to add
     * UI content to the base layout.
     */
    abstract fun setupContent()

    /**
     * Runs when the continue button is tapped. It is only wired when navigationButtonsRequired is
     * true.
     */
    abstract fun onContentReady()

    // The selected beneficiary.
    var selectedBeneficiary: Beneficiary? = null

    // The transferable amount of money.
    var transferableAmount: TransferableAmount? = null

    // An indicator which controls whether the activity shows or not the close icon.
    var showCloseIcon: Boolean = false

    /**
     * When set, a new [CreditTransferViewModel] instance is created upon opening of the Activity
     * and can be accessed via the [transferCreditViewModel] property.
     */
    var viewModelRequired: Boolean = false

    /**
     * Controls whether the navigation buttons bar (continue or cancel) is shown on the bottom of the
     * screen. If you're opening any activity that does not require to show these navigation buttons,
     * set this property to false.
     */
    var navigationButtonsRequired: Boolean = true

    /**
     * This flag indicates if the activity should be closed with a slide-out transition.
     */
    var closeWithAnimation: Boolean = true

    /**
     * This flag indicates the start of the Credit Transfer process from instant message. This value
     * is passed to all Credit Transfer activities via Intent extra.
     */
    var comingFromInstantMessage: Boolean = false

    /**
     * Assigned in onCreate. Calling getTopupConfiguration before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var omnisConfiguration: DashboardSettings
    lateinit var creditTransferSession: LoadingStateSource

    // A concrete implementation of the observer of the loading state.
    private val resultListener: ResultListener = ResultListener()

    /**
     * Initialized in onCreate only when viewModelRequired is true. Reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transferCreditViewModel: CreditTransferViewModel

    /**
     * The flow's view model for the screens that call it: created on first use, and told each
     * time which screen the flow stands on.
     */
    val viewModel: CreditTransferViewModel
        get() {
            if (!::transferCreditViewModel.isInitialized) transferCreditViewModel = kodein.direct.instance()
            return transferCreditViewModel.also { it.screen = this }
        }

    /** Every screen of the flow has its toolbar; screens set it before super.onCreate. */
    var showToolbar: Boolean = true

    /** Result screens close the flow like close-icon screens: the same flag under its other name. */
    var resultScreen: Boolean
        get() = showCloseIcon
        set(value) { showCloseIcon = value }

    /**
     * viewModelRequired, navigationButtonsRequired and showCloseIcon are read once below.
     * Subclasses must set them before calling super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        omnisConfiguration = kodein.direct.instance()

        // Initialize the viewModel to a new instance only if requested.
        if (viewModelRequired) {
            transferCreditViewModel = kodein.direct.instance()
        }

        // Initialize the credit transfer session.
        creditTransferSession = kodein.direct.instance()

        // Get the consumption plan, selected beneficiary, transferable amount and the instant message status.
        readExtras()

        // Creating the data binding variable.
        val binding = DataBindingUtil.setContentView<CreditTransferBaseBinding>(
            this@CreditTransferBaseActivity,
            R.layout.credit_transfer_base_activity
        )

        // Lets LiveData expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this@CreditTransferBaseActivity
        binding.isNavigationBtnsRequired = navigationButtonsRequired

        // Setup the toolbar header and the content body of the each Credit Transfer activity.
        if (showToolbar) setupToolbar(getTitleText(), toolBarHeaderIcon = if (showCloseIcon) R.drawable.ic_close else null)
        // Inflated without a parent, so the layout_ attributes on the subclass layout's root are
        // ignored when it is added to the frame.
        val layoutView = LayoutInflater.from(this)
            .inflate(getLayoutResId(), null, false)
        findViewById<FrameLayout>(R.id.fl_credit_transfer_content).addView(layoutView)
        // Runs after the content view is attached, so subclasses can find their views with
        // findViewById.
        setupContent()

        // Set the click listeners on the navigation buttons only if they are required.
        if (navigationButtonsRequired) {
            findViewById<Button>(R.id.bt_credit_transfer_continue).setOnClickListener {
                onContentReady()
            }

            findViewById<Button>(R.id.bt_credit_transfer_cancel).setOnClickListener {
                closeActivity()
            }
        }

        // Resets the session to not loading before this activity starts observing it.
        creditTransferSession.setLoading(false)

        // Close this activity once the session reports an error.
        creditTransferSession.loadingState().observeForever(resultListener)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        creditTransferSession.loadingState().removeObserver(resultListener)
        super.onDestroy()
    }

    /**
     * Read the extra arguments from the current intent.
     */
    open fun readExtras() {
        // Fields stay at their defaults when the intent has no extras or lacks a key.
        intent.extras?.let {
            if (it.containsKey(KEY_CONSUMPTION_PLAN)) {
                consumptionPlan = it.getParcelable(KEY_CONSUMPTION_PLAN)
            }
            if (it.containsKey(KEY_SELECTED_BENEFICIARY)) {
                selectedBeneficiary = it.getParcelable(KEY_SELECTED_BENEFICIARY)
            }
            if (it.containsKey(KEY_TRANSFERABLE_AMOUNT)) {
                transferableAmount = it.getParcelable(KEY_TRANSFERABLE_AMOUNT)
            }
            if (it.containsKey(KEY_IS_COMING_FROM_IM)) {
                comingFromInstantMessage = it.getBoolean(KEY_IS_COMING_FROM_IM)
            }
        }
    }

    /**
     * Show the [CreditTransferGenericErrorActivity] for the given [genericError].
     */
    fun showGenericError(genericError: GenericError) {
        val tNotAvailableActivity = Intent(this, CreditTransferGenericErrorActivity::class.java)
        tNotAvailableActivity.putExtra(
            "generic_error_details",
            genericError
        )
        // Passing true bypasses startScreen and uses the slide-in transition. The flow extras are
        // still attached.
        startCreditTransferScreen(tNotAvailableActivity, true)
    }

    fun getTopupConfiguration(): TopupConfiguration {
        return omnisConfiguration.planMenuItems.defaultConfiguration.topupConfiguration
    }

    /**
     * The layout resource file of each Credit Transfer activity is set here.
     */
    abstract fun getLayoutResId(): Int

    /**
     * All activities inside the credit transfer workflow have a loading layout. This function shows
     * this loading layout with the given message.
     */
    fun showLoading(loadingMsg: String) {
        // Only shows the layout; nothing in this class hides it again.
        findViewById<LoadingLayout>(R.id.ldl_credit_transfer_loading_layout).run {
            setLoadingMessage(loadingMsg)
            visibility = View.VISIBLE
        }
    }

    /**
     * Start a new Credit Transfer activity on top of the existing one with the given [intent], after
     * attaching the extras of this activity to it. When [alreadyHasExtras] is false the activity is
     * started through [startScreen], otherwise it is started directly with a slide-in transition.
     * Indicate the [requestCode] value only if you're waiting for a result after closing the new
     * activity.
     */
    fun startCreditTransferScreen(
        intent: Intent,
        alreadyHasExtras: Boolean = false,
        requestCode: Int = -1
    ) {
        // Attach here all the extras of this activity to the new one.
        consumptionPlan?.let {
            intent.putExtra(KEY_CONSUMPTION_PLAN, it)
        }
        selectedBeneficiary?.let {
            intent.putExtra(KEY_SELECTED_BENEFICIARY, it)
        }
        transferableAmount?.let {
            intent.putExtra(KEY_TRANSFERABLE_AMOUNT, it)
        }
        // The flag is always forwarded, even when false. The nullable fields above are skipped
        // when null, so the next screen keeps its defaults.
        intent.putExtra(KEY_IS_COMING_FROM_IM, comingFromInstantMessage)

        // Start the new Activity.
        if (!alreadyHasExtras) startScreen(intent, requestCode)
        else {
            // Start a new activity with an extra request code.
            if (requestCode >= 0) startActivityForResult(intent, requestCode)
            // Start a new activity without an extra request code.
            else startActivity(intent)
            // Applied right after starting, so the new screen slides up while this one does not
            // move.
            overridePendingTransition(R.anim.slide_in_up, R.anim.none)
        }
    }

    /**
     * Override the parent close function and add the assigned animation resource.
     */
    override fun finish() {
        // The transition override has to follow finish to replace the default close animation.
        super.finish()
        if (closeWithAnimation)
            // Screens with a close icon slide down, matching the slide-in-up opening. Others slide
            // out toward the end.
            overridePendingTransition(
                R.anim.none,
                if (showCloseIcon) R.anim.slide_out_down else R.anim.slide_out_end
            )
    }

    /**
     * This function closes the Credit Transfer flow and returns back to the main dashboard.
     */
    open fun goToMain() {
        val intentMainActivity = Intent(this, MainActivity::class.java)
        // CLEAR_TOP removes the activities above an existing MainActivity, including the screens
        // of this flow.
        intentMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intentMainActivity)
        closeActivity()
    }

    /** Opens the next screen of the flow with this screen's extras. */
    fun changeActivity(intent: Intent, requestCode: Int = -1) = startCreditTransferScreen(intent, requestCode = requestCode)

    /** Opens the next screen of the flow with this screen's extras. */
    fun navigateTo(intent: Intent) = startCreditTransferScreen(intent)

    /** Closes this screen with its transition. */
    fun closeScreen() = closeActivity()

    /**
     * Call this function whenever we want to finish the current activity.
     * Simply use [finish] will finish the activity with a nice transition.
     * In case we want to close it without any (like for example, when going back to main activity)
     * then [withAnimation] parameter should be set to false.
     */
    fun closeActivity(withAnimation: Boolean = true) {
        // Stored because finish, which also runs on back navigation, reads it to decide whether to
        // animate.
        closeWithAnimation = withAnimation
        finish()
    }

    /**
     * A concrete implementation of the [Observer] listener, which listens to the event happening inside
     * [creditTransferSession].
     */
    inner class ResultListener : Observer<Any> {

        override fun onChanged(
        t: Any
        ) {
            // The session state must be a Boolean; null or any other type throws
            // ClassCastException.
            val hasError = t as Boolean

            // Only true closes the activity; false leaves it open.
            when (hasError) {
                true -> {
                    // There is an error in the credit transfer session.
                    closeActivity(true)
                }
                else -> {}
            }
        }
    }
}
