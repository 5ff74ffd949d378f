package app.care.dashboard.balances

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.consumption.binders.BalanceGaugeBinder

internal class BalanceGaugeLayoutListener(val owner: BalancesAdapter, val recyclerView: RecyclerView) : View.OnLayoutChangeListener {
	override fun onLayoutChange(
			view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
			oldRight: Int, oldBottom: Int) {

		// Removed on the first call, so gauges are bound once per registration and not on every
		// later layout.
		view.removeOnLayoutChangeListener(this)

		owner.balances.forEachIndexed { index, item ->
			((recyclerView.G(index) as? BalancesAdapter.BalanceViewHolder)?.binding)?.horizontalGauge?.let {
				BalanceGaugeBinder.bind(it, item)
			}
		}
	}
}
