package com.orange.omnis.deeplinks

import timber.log.Timber

/**
 * Records what the user does on the deep-link screen.
 */
object Tracker {
    /** Back on the deep-link screen cancels the link being handled. */
    fun trackBackPressed() {
        Timber.i("Deep link cancelled with back")
    }
}
