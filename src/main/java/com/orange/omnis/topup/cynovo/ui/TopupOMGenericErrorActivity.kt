/*
 * Shows a popup-style error screen for the top-up flow, built from a GenericError in the intent
 * extras. readExtras loads the error, and the screen title comes from its title. setupListeners
 * picks an illustration from the error category and shows the info and advice texts only when they
 * are present. The popup flags are set before the base onCreate runs.
 */
package com.orange.omnis.topup.cynovo.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.topup.om.ui.TopupOMBaseActivity
import app.topup.model.ErrorCategory as ErrorType
import app.topup.model.GenericError
import com.orange.myorange.ocd.R

internal class TopupOMGenericErrorActivity : TopupOMBaseActivity() {

    private var errorDetails: GenericError? = null

    /**
     * The base extras are read first, then the error is added; with no extras errorDetails stays
     * null.
     */
    override fun readExtras() {
        super.readExtras()
        intent.extras?.let {
            errorDetails = it.getParcelable("generic_error_details")
        }
    }

    override fun getContentLayoutRes(): Int = R.layout.topup_om_layout_generic_error

    override fun getScreenTitle(): String {
        val title = errorDetails?.title
        // Falls back to an empty title when there is no error or it has no title.
        return title ?: ""
    }

    override fun bindViews() {
    }

    override fun setupListeners() {
        errorDetails?.run {
            // Functional and technical errors each get their own illustration; any other category,
            // including null, uses the generic one.
            val imageSelection = when (type) {
                ErrorType.FUNCTIONAL -> R.drawable.ic_illustrations_omnis_error_functional
                ErrorType.TECHNICAL -> R.drawable.ic_illustrations_omnis_error_technical
                else -> R.drawable.ic_illustrations_omnis_error_generic
            }
            findViewById<ImageView>(R.id.iv_topup_om_generic_error_critical_status)
                .setImageResource(imageSelection)
            info?.let {
                findViewById<TextView>(R.id.tv_topup_om_generic_error_info).apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }
            advice?.let {
                findViewById<TextView>(R.id.tv_topup_om_generic_error_advice).apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so they are already in place when the base class's creation
        // runs.
        isPopupStyle = true
        showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }
}
