/*
 * Handles a click by passing the owner's activity, cast to BaseActivity, to its search contract
 * when one is set.
 */
package app.dashboard

import android.view.View
import app.ui.base.BaseActivity

internal class ActionClickListener(private val owner: DashboardFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val searchUiService = owner.searchUiContract
        searchUiService?.onResult(owner.activity as BaseActivity)
    }
}
