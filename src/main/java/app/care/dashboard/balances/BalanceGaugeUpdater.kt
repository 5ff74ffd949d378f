/*
 * After one layout change, sets the horizontal gauge of each visible balance row in a
 * BalanceAdapter to that balance's usage percent. Rows that are not laid out have no view holder
 * and are skipped.
 */
package app.care.dashboard.balances

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.care.consumption.deeplink.getUsagePercent
import com.orange.omnis.universe.care.domain.Balance

internal class BalanceGaugeUpdater(val adapter: BalanceAdapter, val recyclerView: RecyclerView) : View.OnLayoutChangeListener {
	override fun onLayoutChange(
			view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
			oldRight: Int, oldBottom: Int) {

		// Unregisters at once, so later layouts do not reset the gauges.
		view.removeOnLayoutChangeListener(this)

		adapter.items.forEachIndexed { index, item ->

			// Category headers have no gauge
			if (item is Balance)
				(recyclerView.findViewHolderForAdapterPosition(index) as? BalanceAdapter.BalanceViewHolder)?.binding?.iBalance?.horizontalGauge?.let {
					it.gaugeProgressPercent = item.getUsagePercent()
				}
		}
	}
}
