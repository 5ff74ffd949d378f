/*
 * Displays a top-up error described by a GenericError read from the intent extras under
 * "generic_error_details". The title is the error's own title, or, when that is blank, a string
 * chosen by the error type. The icon also follows the type, and the info and advice texts are
 * shown only when present. The continue action does nothing, and leaving returns to MainActivity.
 */
package com.orange.omnis.topup.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import transfer.model.ErrorType
import transfer.model.GenericError
import app.topup.ui.TopupBaseActivity
import com.orange.myorange.ocd.R
import com.orange.omnis.main.ui.MainActivity

class TopupGenericErrorActivity : TopupBaseActivity() {

    private var errorDetails: GenericError? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // retrieve error message from intent extra
        if (intent.extras != null) {
            // Read before super.onCreate so errorDetails is set when the inherited setup asks for
            // the title and content.
            errorDetails = intent.extras!!.getParcelable("generic_error_details")
        }
        this.showToolbar = true
        this.showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }

    override fun getContentLayoutId() = R.layout.topup_layout_generic_error
    override fun getScreenTitle(): String {
        // A blank or missing title falls back to the type: a TECHNICAL error with title "" gets
        // the technical string, and a null errorDetails counts as GENERIC.
        var title = errorDetails?.title ?: ""
        if(title.isEmpty()) {
            title = when (errorDetails?.type ?: ErrorType.GENERIC) {
                ErrorType.FUNCTIONAL -> getString(R.string.consumption_topup_error_type_functional)
                ErrorType.TECHNICAL -> getString(R.string.consumption_topup_error_type_technical)
                else -> getString(R.string.consumption_topup_error_type_generic)
            }
        }
        return title
    }

    override fun setupContent() {
        // With no errorDetails the layout stays as it is: no icon change and no info or advice
        // shown.
        errorDetails?.let {
            // icon
            findViewById<ImageView>(R.id.iv_topup_generic_error_critical_status)
                .setImageResource(
                    when (it.type) {
                        ErrorType.FUNCTIONAL -> R.drawable.ic_illustrations_omnis_error_functional
                        ErrorType.TECHNICAL -> R.drawable.ic_illustrations_omnis_error_technical
                        else -> R.drawable.ic_illustrations_omnis_error_generic
                    }
                )
            // error information
            it.info?.let { s ->
                findViewById<TextView>(R.id.tv_topup_generic_error_info).apply {
                    text = s
                    visibility = View.VISIBLE
                }
            }
            // error advice
            it.advice?.let { s ->
                findViewById<TextView>(R.id.tv_topup_generic_error_advice).apply {
                    text = s
                    visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * There is no next step from this screen; leaving goes through openMainActivity.
     */
    override fun onNextStep() {
        // DO NOTHING
    }

    override fun openMainActivity() {
        // With CLEAR_TOP, if MainActivity is already in the task, the screens above it are closed,
        // and finish() also closes this one.
        val intent = Intent(this, MainActivity::class.java).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
        finish()
    }

}
