/*
 * Shows a popup-style failure screen for the top-up flow, filled from a GenericError passed in the
 * launching intent. onCreate reads the error and sets the popup flags before calling the base
 * onCreate. setupListeners then shows the title and info views only for the fields that are
 * present, and wires the close button.
 */
package com.orange.omnis.topup.cynovo.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.topup.om.ui.TopupOMBaseActivity
import app.topup.model.GenericError
import com.orange.myorange.ocd.R
import unnamed.TopupClickListener

/**
 * Error activity.
 * Specific UI to display error messages.
 */
internal class TopupOMFailureActivity : TopupOMBaseActivity() {

    private var errorDetails: GenericError? = null

    override fun getScreenTitle(): String {
        // No visible title for this particular screen.
        return ""
    }

    override fun getContentLayoutRes(): Int? = R.layout.topup_om_layout_failure

    override fun bindViews() {
    }

    override fun setupListeners() {
        // With no error extra, both text views are left untouched and only the close button is
        // wired.
        errorDetails?.run {
            title?.let {
                findViewById<TextView>(R.id.tv_topup_om_failure_title).apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }
            info?.let {
                findViewById<TextView>(R.id.tv_topup_om_failure_info).apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }
        }

        findViewById<Button>(R.id.bt_topup_om_failure_close).setOnClickListener(TopupClickListener(1, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The error is read here, before super.onCreate, so it is already set by the time the base
        // creation runs.
        intent.extras?.let {
            errorDetails = it.getParcelable("generic_error_details")
        }
        isPopupStyle = true
        showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }
}
