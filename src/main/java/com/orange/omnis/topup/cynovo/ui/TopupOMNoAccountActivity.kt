/*
 * Popup-style screen for a user without a mobile money account. "Not now" closes it, while
 * "discover" logs a redirect analytics event and opens the account-opening page in an external
 * viewer.
 */
package com.orange.omnis.topup.cynovo.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import app.topup.om.ui.TopupOMBaseActivity
import analytics.AnalyticsTracker
import analytics.Universe
import analytics.mobilemoney.RedirectServiceEvent
import com.orange.myorange.ocd.R
import org.kodein.di.generic.instance

class TopupOMNoAccountActivity : TopupOMBaseActivity() {

    companion object {}

    override fun getContentLayoutRes() = R.layout.topup_om_layout_no_account

    override fun bindViews() {}

    override fun setupListeners() {
        findViewById<Button>(R.id.bt_topup_om_no_account_not_now).setOnClickListener { finishScreen() }
        findViewById<Button>(R.id.bt_topup_om_no_account_discover).setOnClickListener {
            // Resolved through the Kodein injector inside the click handler, so this happens only
            // when the button is pressed.
            val analyticsLogger: AnalyticsTracker? by instance()
            analyticsLogger?.logEvent(RedirectServiceEvent(Universe.TELCO))
            // The configured app URL is used unless it is null or empty; in either of those cases
            // the built-in page opens instead.
            val appUrl = omnisConfiguration.cynoVoConfiguration?.cynoVoProspectConfiguration?.appUrl
                .takeUnless { it.isNullOrEmpty() }
                ?: "https://www.operator.example/fr/ouvrir-un-compte-mobile-money.html"
            // NEW_TASK starts the viewer in its own task.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isPopupStyle = true
        showNavigationButtons = false
        super.onCreate(savedInstanceState)
    }

    override fun getScreenTitle() = ""

}
