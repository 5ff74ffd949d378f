/*
 * Builds a dashboard card entry that pairs a ConsumptionCard for the plan with a
 * ConsumptionBalancesFragment whose arguments carry the plan id under "planId".
 */
package app.care.consumption.balances

import android.os.Bundle
import analytics.AnalyticsTracker as AnalyticsLogger
import app.ui.dashboard.DashboardCardEntry
import app.ui.consumption.observers.ConsumptionNavigator as CareNavigationController
import com.orange.omnis.domain.user.Plan

class ConsumptionBalancesScreen(position: Int,
                                val plan: Plan?,
                                careNavigationController: CareNavigationController,
                                analyticsLogger: AnalyticsLogger?) :
  DashboardCardEntry(ConsumptionCard(plan, careNavigationController, analyticsLogger), ConsumptionBalancesFragment().apply {
    arguments = Bundle().apply {
      // A null plan stores a null id, so the fragment's refresh never fetches anything.
      putString("planId", plan?.id)
    }
  }, position)
