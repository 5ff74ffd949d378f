/*
 * Shows a modal error screen built from a GenericError passed in the intent extras under
 * "generic_error_details". readExtras loads it, getTitleText uses its title or an empty string,
 * and bindBalance fills in the illustration, info and advice. Without error details, the screen
 * keeps its layout defaults.
 */
package com.orange.omnis.transfer.cynovo.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.orange.myorange.ocd.R
import transfer.cynovo.model.GenericError

class TransferOMGenericErrorActivity : TransferOMBaseActivity() {
    var errorDetails: GenericError? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, together with showNavigationButtons, so both flags are in
        // place before base creation runs.
        isModal = true
        showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutResId(): Int = R.layout.transfer_om_layout_generic_error

    override fun getTitleText(): String = errorDetails?.title ?: ""

    override fun onContinue() {
    }

    override fun bindBalance() {
        errorDetails?.apply {
            findViewById<ImageView>(R.id.iv_transfer_om_generic_error_critical_status).setImageResource(
                when (type) {
                    transfer.cynovo.model.ErrorCategory.FUNCTIONAL -> R.drawable.ic_illustrations_omnis_error_functional
                    transfer.cynovo.model.ErrorCategory.TECHNICAL -> R.drawable.ic_illustrations_omnis_error_technical
                    else -> R.drawable.ic_illustrations_omnis_error_generic
                }
            )

            // The info and advice views are made visible only when the matching text is non-null.
            info?.let {
                findViewById<TextView>(R.id.tv_transfer_om_generic_error_info).text = it
                findViewById<TextView>(R.id.tv_transfer_om_generic_error_info).visibility = View.VISIBLE
            }

            advice?.let {
                findViewById<TextView>(R.id.tv_transfer_om_generic_error_advice).text = it
                findViewById<TextView>(R.id.tv_transfer_om_generic_error_advice).visibility = View.VISIBLE
            }
        }
    }

    override fun readExtras() {
        super.readExtras()
        intent.extras?.apply {
            errorDetails = getParcelable("generic_error_details")
        }
    }
}
