/*
 * Tapping the dashboard's search icon reaches onResult, which starts SearchActivity above the
 * calling activity through an explicit intent.
 */
package com.orange.omnis.feature.search.ui.contract

import android.content.Intent
import app.feature.callback.ResultListener
import app.ui.base.BaseActivity
import com.orange.omnis.feature.search.ui.SearchActivity

/** The dashboard's search icon: opens the feature search. */
class SearchUiContract : ResultListener {

    override fun onResult(activity: BaseActivity) {
        activity.startActivity(Intent(activity, SearchActivity::class.java))
    }
}
