/*
 * Base for the transfer screens. It builds the shared frame (toolbar, a content slot filled with
 * the subclass layout, Continue and Cancel buttons) and holds the transfer state that travels
 * between screens. readExtras loads that state from string-keyed extras during onCreate, and
 * launchIntent writes it back under the same keys, so each screen hands it to the next. Subclasses
 * supply the layout, title, bindBalance and onContinue, and must set usesViewModel before
 * super.onCreate to get a view model. A shared LoadingFlag finishes every subscribed screen when
 * it is set to true.
 */
package com.orange.omnis.transfer.cynovo.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.config.DashboardSettings
import app.network.setValueOnMain
import app.transfer.om.model.TransferableAmount
import e.b.b.phone.number.LoadingFlag
import transfer.cynovo.model.Beneficiary
import transfer.cynovo.model.GenericError
import app.transfer.viewmodel.TransferOMViewModel
import app.ui.base.BaseActivity
import app.ui.components.actionresult.SnackbarHelper
import com.orange.omnis.main.ui.MainActivity
import com.orange.omnis.transfer.cynovo.domain.TransferOMFees
import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration
import com.orange.omnis.universe.cynovo.domain.UserOMBalance
import com.orange.omnis.universe.cynovo.domain.UserOMSession
import com.orange.myorange.ocd.R
import org.kodein.di.direct
import org.kodein.di.generic.instance

abstract class TransferOMBaseActivity : BaseActivity() {

    /**
     * Initialised only when usesViewModel is true; reading it or viewModel otherwise throws an
     * uninitialised-property error.
     */
    lateinit var transferOMViewModel: TransferOMViewModel
    val viewModel: TransferOMViewModel get() = transferOMViewModel
    lateinit var omnisConfiguration: DashboardSettings

    /**
     * These nullable fields are filled by readExtras and forwarded by launchIntent only when
     * non-null.
     */
    @JvmField var userSession: UserOMSession? = null
    @JvmField var selectedBeneficiary: Beneficiary? = null
    @JvmField var transferableAmount: TransferableAmount? = null
    @JvmField var userBalance: UserOMBalance? = null
    @JvmField var configuration: CynoVoConfiguration? = null
    @JvmField var transferFees: TransferOMFees? = null
    @JvmField var transferFeesWithoutCashout: TransferOMFees? = null
    /**
     * Decides the close icon, what Cancel and Back do, and which exit animation finish uses.
     */
    @JvmField var isModal: Boolean = false
    @JvmField var usesViewModel: Boolean = false
    @JvmField var isComingFromIm: Boolean = false
    /**
     * Defaults to true unless the "is_national_transfer" extra overrides it; launchIntent always
     * forwards it.
     */
    @JvmField var isNationalTransfer: Boolean = true
    /**
     * When false, the navigation bar is hidden and no click listeners are attached.
     */
    @JvmField var showNavigationButtons: Boolean = true

    /**
     * Kept as a field so the same instance can be removed in onDestroy.
     */
    val finishObserver = FinishObserver()
    lateinit var omTransferSession: LoadingFlag

    inner class FinishObserver : Observer<Boolean> {
        /**
         * A false value is ignored, so only setFlag(true) closes the screen.
         */
        override fun onChanged(finish: Boolean) {
            if (finish) this@TransferOMBaseActivity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dependencies are resolved and extras read before any view work, so getTitleText and
        // bindBalance can use that state.
        omnisConfiguration = direct.instance()
        if (usesViewModel) {
            transferOMViewModel = direct.instance()
        }
        omTransferSession = direct.instance()

        readExtras()

        setContentView(R.layout.transfer_om_activity_base)
        setupToolbar(
            getTitleText(),
            toolBarHeaderIcon = if (isModal) R.drawable.ic_close else null
        )
        // The subclass layout is inflated without a parent and then added to the content frame, so
        // the shared frame wraps every screen.
        val view = LayoutInflater.from(this).inflate(getLayoutResId(), null, false)
        findViewById<FrameLayout>(R.id.fl_transfer_om_content).addView(view)

        if (!showNavigationButtons) findViewById<View>(R.id.layout_transfer_om_navigation_btns).visibility =
            View.GONE

        // Called only after the content view is in place, because implementations look up views by
        // id.
        bindBalance()

        if (showNavigationButtons) {
            findViewById<Button>(R.id.bt_transfer_om_continue)
                .setOnClickListener(unnamed.TransferClickListener(0, this))
            findViewById<Button>(R.id.bt_transfer_om_cancel)
                .setOnClickListener(
                    TransferClickListener(
                        ACTION_CANCEL
                    )
                )
        }

        // The flag is reset before subscribing, so the observer starts from false. observeForever
        // is not tied to this activity's lifecycle, which is why onDestroy removes it.
        omTransferSession.setFlag(false)
        omTransferSession.flag.observeForever(finishObserver)

    }

    abstract fun bindBalance()

    abstract fun getLayoutResId(): Int

    abstract fun getTitleText(): String

    /**
     * Each value is read only when its key is present; missing keys leave the current values and
     * defaults in place.
     */
    open fun readExtras() {
        intent.extras?.let { bundle ->

            if (bundle.containsKey("user_session")) {
                userSession = bundle.getParcelable("user_session")
            }
            if (bundle.containsKey("config")) {
                configuration = bundle.getParcelable("config")
            }
            if (bundle.containsKey("orange_money_balance_info")) {
                userBalance = bundle.getParcelable("orange_money_balance_info")
            }
            if (bundle.containsKey("selected_beneficiary")) {
                selectedBeneficiary = bundle.getParcelable("selected_beneficiary")
            }
            if (bundle.containsKey("transferable_amount")) {
                transferableAmount = bundle.getParcelable("transferable_amount")
            }
            if (bundle.containsKey("transfer_fees")) {
                transferFees = bundle.getParcelable("transfer_fees")
            }
            if (bundle.containsKey("is_national_transfer")) {
                isNationalTransfer = bundle.getBoolean("is_national_transfer")
            }
            if (bundle.containsKey("transfer_fees_without_cashout")) {
                transferFeesWithoutCashout =
                    bundle.getParcelable("transfer_fees_without_cashout")
            }
            if (bundle.containsKey("is_coming_from_im")) {
                isComingFromIm = bundle.getBoolean("is_coming_from_im")
            }
        }
    }

    /**
     * Shows the error as a popup-style screen that slides up, and forwards the current state like
     * any other launch.
     */
    fun showGenericError(genericError: GenericError) {
        val intent: Intent = Intent(this, TransferOMGenericErrorActivity::class.java)
            .putExtra("generic_error_details", genericError)
        launchIntent(intent = intent, isPopupStyle = true)
    }

    fun showSnackbar(msg: String) {
        SnackbarHelper().showSnackbar(
            context = this,
            rootLayout = findViewById<ConstraintLayout>(R.id.cl_transfer_orange_money_base_container),
            messageText = msg,
            duration = 6000
        )
    }

    private inner class TransferClickListener constructor(
        private val action: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // ACTION_BUTTON runs onContinue; ACTION_CANCEL closes through returnToCaller on modal
            // screens and goes back otherwise; other values do nothing.
            when (action) {
                ACTION_BUTTON -> onContinue()
                ACTION_CANCEL -> if (isModal) {
                    returnToCaller()
                } else {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    abstract fun onContinue()

    /**
     * From IM, setting the shared flag finishes every screen still observing it; otherwise the app
     * returns to MainActivity with CLEAR_TOP and this screen finishes.
     */
    open fun returnToCaller() {
        if (isComingFromIm) {
            omTransferSession.setFlag(true)
        } else {
            val intent: Intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Booleans are always added, while nullable state is added only when set. Non-popup launches
     * go through startScreen; popups start for a result only when requestCode is 0 or more, since
     * the default is -1.
     */
    fun launchIntent(intent: Intent, isPopupStyle: Boolean = false, requestCode: Int = -1) {
        userSession?.let { intent.putExtra("user_session", it) }
        userBalance?.let { intent.putExtra("orange_money_balance_info", it) }
        configuration?.let { intent.putExtra("config", it) }
        selectedBeneficiary?.let { intent.putExtra("selected_beneficiary", it) }
        transferableAmount?.let { intent.putExtra("transferable_amount", it) }
        transferFees?.let { intent.putExtra("transfer_fees", it) }
        intent.putExtra("is_national_transfer", isNationalTransfer)
        transferFeesWithoutCashout?.let {
            intent.putExtra(
                "transfer_fees_without_cashout",
                it
            )
        }
        intent.putExtra("is_coming_from_im", isComingFromIm)

        if (!isPopupStyle) {
            startScreen(intent, requestCode)
        } else {
            if (requestCode >= 0) {
                startActivityForResult(intent, requestCode)
            } else {
                startActivity(intent)
            }
            overridePendingTransition(R.anim.slide_in_up, R.anim.none)
        }
    }

    fun getOmnisUserIdentifier(): String? {
        return omnisConfiguration.cynoVoConfiguration?.
                cynoVoFeaturesConfiguration?.currencyCode
    }

    fun getOmnisSecondaryIdentifier(): String? {
        return omnisConfiguration.cynoVoConfiguration?.
                cynoVoFeaturesConfiguration?.internationalPhoneNumberPrefix
    }

    override fun finish() {
        super.finish()
        // Modal screens slide down on exit, others slide to the end.
        overridePendingTransition(R.anim.none, if (isModal) R.anim.slide_out_down else R.anim.slide_out_end)
    }

    /**
     * Back follows the same rule as the Cancel button.
     */
    override fun onBackPressed() {
        if (isModal) {
            returnToCaller()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops every observer this activity attached to stateLiveData and resets the state to
        // NOT_STARTED.
        if (usesViewModel) {
            transferOMViewModel.stateLiveData.removeObservers(this)
            transferOMViewModel.state.setValueOnMain(TransferOMViewModel.TransferState.NOT_STARTED)
        }
    }

    override fun onDestroy() {
        // Needed because an observeForever subscription would otherwise outlive the activity and
        // keep a reference to it.
        omTransferSession.flag.removeObserver(finishObserver)
        super.onDestroy()
    }

    companion object {

        val NO_FLAGS: Int = 0

        // Actions handled by the navigation buttons
        private const val ACTION_BUTTON = 0
        private const val ACTION_CANCEL = 1
    }

}
