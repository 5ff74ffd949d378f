/*
 * Shows the credit-transfer error screen for a GenericError passed in the intent extras. onCreate
 * stores the error in details before calling super.onCreate. getTitleText and setupContent then
 * read it to choose the title, the illustration and the optional texts. If the extra is missing,
 * details stays null: the title falls back to the generic string and setupContent changes nothing
 * in the layout.
 */
package com.orange.omnis.credittransfer.ui

import android.os.Bundle
import android.view.View
import app.credittransfer.base.CreditTransferBaseActivity
import app.transfer.model.ErrorKind
import app.transfer.model.GenericError
import com.orange.myorange.ocd.R

class CreditTransferGenericErrorActivity : CreditTransferBaseActivity() {

    /**
     * Null until onCreate reads the "generic_error_details" extra, and stays null when that extra
     * is absent.
     */
    private var details: GenericError? = null

    override fun getLayoutResId(): Int = R.layout.credit_transfer_layout_generic_error

    /**
     * A non-empty title wins; a null or empty title falls back to a string chosen by kind, and a
     * null details counts as GENERIC. For example, title "" with type TECHNICAL gives the
     * technical string.
     */
    override fun getTitleText(): String =
        details?.title?.let { if (it.isNotEmpty()) it else null } ?: run {
            when (details?.type ?: ErrorKind.GENERIC) {
                ErrorKind.FUNCTIONAL -> getString(R.string.consumption_credit_transfer_error_type_functional)
                ErrorKind.TECHNICAL -> getString(R.string.consumption_credit_transfer_error_type_technical)
                else -> getString(R.string.consumption_credit_transfer_error_type_generic)
            }
        }

    override fun onContentReady() {

    }

    override fun setupContent() {
        details?.run {
            iv_credit_transfer_generic_error_critical_status.run {
                // FUNCTIONAL and TECHNICAL get their own illustrations; every other kind gets the
                // generic one.
                val drawable = when (type) {
                    ErrorKind.FUNCTIONAL -> R.drawable.ic_illustrations_omnis_error_functional
                    ErrorKind.TECHNICAL -> R.drawable.ic_illustrations_omnis_error_technical
                    else -> {
                        R.drawable.ic_illustrations_omnis_error_generic
                    }
                }
                setImageResource(drawable)
            }
            // Info and advice are shown only when non-null; when null, the view keeps the
            // visibility set in the layout. An empty string is still made visible.
            info?.run {
                tv_credit_transfer_generic_error_info.text = this
                tv_credit_transfer_generic_error_info.visibility = View.VISIBLE
            }

            advice?.run {
                tv_credit_transfer_generic_error_advice.text = this
                tv_credit_transfer_generic_error_advice.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so details and the two flags below are already set for
        // anything the base onCreate calls.
        intent.extras?.run {
            details = getParcelable("generic_error_details")
        }
        showCloseIcon = true
        navigationButtonsRequired = false
        super.onCreate(savedInstanceState)
    }

    // Views of the layout, looked up by id (these files used kotlinx.android.synthetic).
    private val iv_credit_transfer_generic_error_critical_status: android.widget.ImageView get() = findViewById(R.id.iv_credit_transfer_generic_error_critical_status)
    private val tv_credit_transfer_generic_error_advice: android.widget.TextView get() = findViewById(R.id.tv_credit_transfer_generic_error_advice)
    private val tv_credit_transfer_generic_error_info: android.widget.TextView get() = findViewById(R.id.tv_credit_transfer_generic_error_info)
}
