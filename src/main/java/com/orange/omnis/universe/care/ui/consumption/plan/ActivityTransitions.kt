package com.orange.omnis.universe.care.ui.consumption.plan

import android.app.Activity
import android.content.Intent
import com.orange.myorange.ocd.R

/** Starts a screen for a result, sliding it in from the end edge. */
fun Activity.startActivityForResultWithTransition(intent: Intent, requestCode: Int) {
    startActivityForResult(intent, requestCode)
    overridePendingTransition(R.anim.slide_in_end, R.anim.none)
}
