/*
 * After the next layout change of the view it is registered on, fills the horizontal gauges of a
 * BalancesAdapter's visible balance rows once, using each balance's usage percent.
 */
package app.care.dashboard.balances

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.care.consumption.deeplink.getUsagePercent
import com.orange.omnis.universe.care.domain.Balance

internal class BalanceGaugeLayoutListener(val owner: BalancesAdapter, val recyclerView: RecyclerView) : View.OnLayoutChangeListener {
	override fun onLayoutChange(
			view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
			oldRight: Int, oldBottom: Int) {

		// Removing itself first makes this a one-shot update.
		view.removeOnLayoutChangeListener(this)

		owner.balances.forEachIndexed { index, item ->
			((recyclerView.findViewHolderForAdapterPosition(index) as? BalancesAdapter.BalanceViewHolder)?.binding)?.horizontalGauge?.let {
				it.gaugeProgressPercent = (item as Balance).getUsagePercent()
			}
		}
	}
}
