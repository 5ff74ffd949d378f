/*
 * Animates a gauge to a balance's usage percent, skipping null or unlimited balances.
 */
package app.ui.anim

import app.care.consumption.deeplink.getBalanceType
import app.care.consumption.deeplink.getUsagePercent
import app.ui.gauge.GaugeView
import com.orange.omnis.universe.care.domain.Balance

fun GaugeView.animateGauge(balance: Balance?) {
    balance?.let { b ->
        val percent = b.getUsagePercent()
        if (!b.unlimited) {
            // Ordinal 0 animates from 100 down to the percent and ordinal 1 from 0 up to it. Any
            // other ordinal starts no animation.
            when (b.getBalanceType().ordinal) {
                0 -> {
                    ProgressAnimation(this, 100, percent).apply {
                        duration = 750
                        // Keeps the final progress once the 750 ms run ends.
                        fillAfter = true
                        startAnimation(this)
                    }
                }
                1 -> {
                    ProgressAnimation(this, 0, percent).apply {
                        duration = 750
                        fillAfter = true
                        startAnimation(this)
                    }
                }
            }
        }
    }
}
