/*
 * Shows a popup-style error screen for the top-up flow, with text that depends on the inherited
 * isApiDeprecated flag. When the flag is true the screen shows a deprecation title and message
 * plus an update button that opens this app's store listing. Otherwise it shows a not-authorized
 * title and message and hides the button. The base class runs the screen setup, and this class
 * fills in the views from setupListeners.
 */
package com.orange.omnis.topup.cynovo.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.network.orFalse
import app.topup.om.ui.TopupOMBaseActivity
import com.orange.myorange.ocd.R

class TopupOMVersionErrorActivity : TopupOMBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are set ahead of super.onCreate so they are already in place when the
        // inherited setup runs.
        this.isPopupStyle = true
        this.showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }

    /**
     * Empty title, because the error title is written into the content views instead.
     */
    override fun getScreenTitle() = ""

    override fun getContentLayoutRes() = R.layout.topup_om_layout_version_error

    /**
     * Nothing to bind here: setupListeners looks up each view when it fills it.
     */
    override fun bindViews() {
    }

    override fun setupListeners() {
        // orFalse turns a null flag into false, so an unknown state falls into the not-authorized
        // branch.
        if (isApiDeprecated.orFalse()) {
            findViewById<TextView>(R.id.tv_om_version_error_content_error_title).text =
                getString(R.string.consumption_topup_om_version_error_failed_api_deprecation_title)

            findViewById<TextView>(R.id.tv_om_version_error_content_error_msg).text =
                getString(R.string.consumption_topup_om_version_error_failed_api_deprecation_info)

            findViewById<Button>(R.id.bt_om_version_error_content_error_update_button).apply {
                visibility = View.VISIBLE
            }
            // Only this branch attaches the click handler; the other branch hides the button.
            findViewById<Button>(R.id.bt_om_version_error_content_error_update_button).setOnClickListener {
                this.updateApplication()
            }

        } else {
            findViewById<TextView>(R.id.tv_om_version_error_content_error_title).text =
                getString(R.string.consumption_topup_om_version_error_failed_not_authorized_title)

            findViewById<TextView>(R.id.tv_om_version_error_content_error_msg).text =
                getString(R.string.consumption_topup_om_version_error_failed_not_authorized_info)

            findViewById<Button>(R.id.bt_om_version_error_content_error_update_button).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Tries the market URI first, so an installed store app handles the request, and falls back to
     * the web listing for the same package id.
     */
    private fun updateApplication() {
        // fall back to a fixed package when the current one is unknown
        val appPackageName =
            if (TextUtils.isEmpty(packageName)) "com.example.wallet" else packageName!!
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (e: ActivityNotFoundException) {
            // no store app available: open the store page instead
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }
}
