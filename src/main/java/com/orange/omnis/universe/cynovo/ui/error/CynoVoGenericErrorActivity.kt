/*
 * Shows an error screen built from a GenericError passed in the launching intent's extras under
 * "generic_error_details". onCreate reads it before calling super.onCreate. The title and view
 * setup then read it: the title comes from the error, the illustration is picked by error
 * category, and the info and advice texts are shown only when present.
 */
package com.orange.omnis.universe.cynovo.ui.error

import android.os.Bundle
import android.view.View
import app.cynovo.dashboard.CynoVoBaseActivity as MobileMoneyBaseActivity
import app.error.model.ErrorCategory
import app.error.model.GenericError
import com.orange.myorange.ocd.R

class CynoVoGenericErrorActivity : MobileMoneyBaseActivity() {

    /**
     * Stays null when the intent has no extras; then the title is empty and setupViews changes
     * nothing.
     */
    @JvmField
    var details: GenericError? = null

    override fun getLayoutResId(): Int {
        return R.layout.om_universe_layout_generic_error
    }

    override fun getScreenTitle(): String {
        return details?.title ?: ""
    }

    override fun setupViews() {
        details?.let { errorDetails ->
            iv_om_generic_error_critical_status.setImageResource(when (errorDetails.type) {
                ErrorCategory.FUNCTIONAL -> R.drawable.ic_illustrations_omnis_error_functional
                ErrorCategory.TECHNICAL -> R.drawable.ic_illustrations_omnis_error_technical
                else -> R.drawable.ic_illustrations_omnis_error_generic
            })

            errorDetails.info?.let { info ->
                tv_om_generic_error_info.text = info
                // Set visible only when info is non-null; otherwise its visibility stays as the
                // layout defines it.
                tv_om_generic_error_info.visibility = View.VISIBLE
            }

            errorDetails.advice?.let { advice ->
                tv_om_generic_error_advice.text = advice
                tv_om_generic_error_advice.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.extras?.let { extras ->
            details = extras.getParcelable("generic_error_details")
        }

        // Both flags are set before super.onCreate, so they are in place while the base activity
        // is created.
        returnsToMain = true
        showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }

    override fun onContentReady() {
        // no-op
    }

    // Views of the layout, looked up by id (these files used kotlinx.android.synthetic).
    private val iv_om_generic_error_critical_status: android.widget.ImageView get() = findViewById(R.id.iv_om_generic_error_critical_status)
    /**
     * Each of these getters calls findViewById on every access rather than caching the view.
     */
    private val tv_om_generic_error_advice: android.widget.TextView get() = findViewById(R.id.tv_om_generic_error_advice)
    private val tv_om_generic_error_info: android.widget.TextView get() = findViewById(R.id.tv_om_generic_error_info)
}
