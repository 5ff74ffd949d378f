/*
 * Opens the "feedback_uri" extra with the injected BrowserLauncher. It then returns RESULT_OK and
 * finishes in onResume, right after onCreate, so the rating screen's onActivityResult runs and
 * closes it.
 */
package com.orange.omnis.feature.rating.ui

import android.app.Activity
import android.os.Bundle
import app.ui.base.BaseActivity
import e.b.b.t.browser.BrowserLauncher
import org.kodein.di.generic.instance

class RateTheAppFeedbackActivity : BaseActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.getStringExtra("feedback_uri")?.let { uri ->
            val navigationController: BrowserLauncher by instance()
            navigationController.openUrl(this, uri)
        } ?: timber.log.Timber.w("Can't get rating feedback url in extra param")
    }

    override fun onResume() {
        super.onResume()

        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
