/*
 * Asks the injected controller to open the store listing. It then returns RESULT_OK and finishes
 * in onResume, right after onCreate, so the calling rating screen gets its result and closes.
 */
package com.orange.omnis.feature.rating.ui

import android.app.Activity
import android.os.Bundle
import app.ui.base.BaseActivity
import org.kodein.di.generic.instance
import app.rating.ui.RatingController as RateTheAppNavigationController

class RateTheAppMarketActivity : BaseActivity() {
    private val rateTheAppNavigationController: RateTheAppNavigationController by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rateTheAppNavigationController.openStoreListing(this)
    }

    override fun onResume() {
        super.onResume()

        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
