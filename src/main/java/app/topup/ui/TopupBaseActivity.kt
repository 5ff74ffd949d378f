/*
 * Base screen of the top-up journey. It passes the plan, beneficiary, scratch card number,
 * credit-card flag and transferable amount from screen to screen as intent extras: onCreate reads
 * them and launchWithExtras writes them back. Subclasses supply the title, an optional content
 * layout, setupContent and onNextStep. Set usesViewModel, showToolbar, showCloseIcon and
 * showNavigationButtons before super.onCreate, since onCreate reads them only once. The close-icon
 * flag also chooses the exit animation and what Back does.
 */
package app.topup.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import app.config.DashboardSettings
import app.config.TopupConfiguration
import topup.ui.base.TopupBaseActivityBinding
import app.mobile.modules.topup.flow.TopupViewModel
import transfer.model.Beneficiary
import transfer.model.TransferableAmount
import app.ui.base.BaseActivity
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.MainActivity
import com.orange.omnis.universe.care.domain.ConsumptionPlan
import org.kodein.di.direct
import org.kodein.di.generic.instance

abstract class TopupBaseActivity : BaseActivity() {

    var consumptionPlan: ConsumptionPlan? = null
    var selectedBeneficiary: Beneficiary? = null
    var selectedScratchCardNumber: String? = null
    var isFromCreditCardJourney = false
    var transferableAmount: TransferableAmount? = null
    protected var showNavigationButtons = true

    protected lateinit var omnisConfiguration: DashboardSettings
    /**
     * This is assigned only when usesViewModel is true; reading it otherwise throws.
     */
    lateinit var topupViewModel: TopupViewModel

    /**
     * This goes through omnisConfiguration, so it works only after onCreate has assigned that
     * field; any earlier access throws.
     */
    protected val appConfiguration: TopupConfiguration get() = omnisConfiguration.planMenuItems.defaultConfiguration.topupConfiguration

    protected var showCloseIcon = false
    protected var usesViewModel = false

    /** Result screens close the journey like close-icon screens: the same flag under its other name. */
    protected var isResultScreen: Boolean
        get() = showCloseIcon
        set(value) { showCloseIcon = value }

    /** Error screens ask for the toolbar explicitly; the other screens show it too. */
    protected var showToolbar = true

    protected abstract fun getScreenTitle(): String
    @LayoutRes protected abstract fun getContentLayoutId(): Int?

    abstract fun onNextStep()
    protected abstract fun setupContent()

    open fun openMainActivity() {
        val mainActivityIntent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP brings an existing main screen forward and closes the activities above it;
        // this screen then finishes as well.
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(mainActivityIntent)
        finish()
    }

    override fun finish() {
        super.finish()
        // Close-icon screens slide down and other screens slide out to the end. The screen shown
        // next gets no animation.
        overridePendingTransition(R.anim.none, if (showCloseIcon) R.anim.slide_out_down else R.anim.slide_out_end)
    }

    override fun onBackPressed() {
        // A close-icon screen leaves the whole journey instead of going back one screen.
        if (showCloseIcon) {
            openMainActivity()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.topup_base_activity)

        omnisConfiguration = kodein.direct.instance()
        if (usesViewModel) topupViewModel = kodein.direct.instance()

        // An extra is read only when its key is present, so a missing key keeps the field's
        // default.
        intent.extras?.let { extras ->
            if (extras.containsKey("consumption_plan")) {
                consumptionPlan = extras.getParcelable("consumption_plan")
            }
            if (extras.containsKey("selected_beneficiary")) {
                selectedBeneficiary = extras.getParcelable("selected_beneficiary")
            }
            if (extras.containsKey("selected_scratch_card_number")) {
                selectedScratchCardNumber = extras.getString("selected_scratch_card_number")
            }
            if (extras.containsKey("is_from_credit_card_journey")) {
                isFromCreditCardJourney = extras.getBoolean("is_from_credit_card_journey", false)
            }
            if (extras.containsKey("transferable_amount")) {
                transferableAmount = extras.getParcelable("transferable_amount")
            }
        }

        // Binding the same layout sets the content view again, so the views looked up below belong
        // to this binding. lifecycleOwner lets the layout observe LiveData.
        val binding = DataBindingUtil.setContentView<TopupBaseActivityBinding>(this, R.layout.topup_base_activity)
        binding.lifecycleOwner = this
        if (usesViewModel) binding.viewModel  = topupViewModel

        if (showToolbar) setupToolbar(getScreenTitle(), toolBarHeaderIcon = if (showCloseIcon) R.drawable.ic_close else null)

        getContentLayoutId()?.let {
            // The layout is inflated with no parent before it is added to the frame, so layout
            // params on its root are not applied.
            val contentView = LayoutInflater.from(this).inflate(it, null, false)
            findViewById<FrameLayout>(R.id.fl_topup_content).addView(contentView)
        }

        if (!showNavigationButtons) {
            findViewById<View>(R.id.layout_topup_navigation_btns).visibility = View.GONE
        }

        // This runs after the content is inserted, so subclasses can find their own views here.
        setupContent()

        // Listeners
        findViewById<Button>(R.id.bt_topup_continue).setOnClickListener { onNextStep() }
        findViewById<Button>(R.id.bt_topup_cancel).setOnClickListener { finish() }
    }

    /**
     * JvmOverloads lets Java callers leave out startForResult and requestCode.
     */
    @JvmOverloads
    fun launchWithExtras(
        intent: Intent,
        startForResult: Boolean = false,
        requestCode: Int = -1
    ) {
        consumptionPlan?.let {
            intent.putExtra("consumption_plan", it)
        }

        selectedBeneficiary?.let {
            intent.putExtra("selected_beneficiary", it)
        }

        selectedScratchCardNumber?.let {
            intent.putExtra("selected_scratch_card_number", it)
        }

        // Unlike the nullable extras, this one is always written, so the next screen's containsKey
        // check always passes.
        intent.putExtra("is_from_credit_card_journey", isFromCreditCardJourney)

        transferableAmount?.let {
            intent.putExtra("transferable_amount", it)
        }

        // With startForResult, a request code of 0 or more opens for a result, and -1 starts the
        // screen plainly; both slide up. Otherwise startScreen gets the request code.
        if (startForResult) {
            if (requestCode >= 0) {
                startActivityForResult(intent, requestCode)
            } else {
                startActivity(intent)
            }
            overridePendingTransition(R.anim.slide_in_up, R.anim.none)
        } else {
            startScreen(intent, requestCode)
        }
    }
}
