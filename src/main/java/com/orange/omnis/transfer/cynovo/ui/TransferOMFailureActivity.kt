/*
 * Shows a modal failure screen with no navigation buttons. onCreate reads an optional GenericError
 * from the "generic_error_details" extra before the base setup runs. bindBalance then shows its
 * title and info only when each is present, and wires the close button.
 */
package com.orange.omnis.transfer.cynovo.ui

import android.os.Bundle
import unnamed.TransferClickListener
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.orange.myorange.ocd.R
import transfer.cynovo.model.GenericError

class TransferOMFailureActivity : TransferOMBaseActivity() {
    private var errorDetails: GenericError? = null

    public override fun getLayoutResId(): Int = R.layout.transfer_om_layout_failure

    public override fun getTitleText(): String {
        return ""
    }

    /**
     * The screen has no continue step; closing is handled by the close button.
     */
    public override fun onContinue() {
        /* Nothing to do */
    }

    public override fun bindBalance() {
        errorDetails?.apply {
            title?.let {
                findViewById<TextView>(R.id.tv_transfer_om_failure_title).apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }

            info?.let {
                findViewById<TextView>(R.id.tv_transfer_om_failure_info).apply {
                    text = it
                    visibility = View.VISIBLE
                }

            }
        }

        // The listener gets the value 1 and this activity.
        findViewById<Button>(R.id.bt_transfer_om_failure_close).setOnClickListener(TransferClickListener(1, this))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        intent.extras?.apply {
            errorDetails = getParcelable<GenericError>("generic_error_details")
        }

        isModal = true
        showNavigationButtons = false

        super.onCreate(savedInstanceState)
    }
}
