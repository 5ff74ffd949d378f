/*
 * Binds a Balance onto a value layout, a gauge's colors and a horizontal gauge's percent. A null
 * balance leaves each view unchanged.
 */
package app.ui.bind

import androidx.core.content.ContextCompat
import app.care.consumption.deeplink.getAmount
import app.care.consumption.deeplink.getConsumed
import app.care.consumption.deeplink.getRemaining
import app.care.consumption.deeplink.getUnit
import app.care.consumption.deeplink.getUnitColorRes
import app.care.consumption.deeplink.getUsagePercent
import app.care.consumption.deeplink.hasConsumedAndRemaining
import app.ui.gauge.GaugeView
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.DomainUnit
import com.orange.omnis.ui.component.BalanceValueLayout
import com.orange.omnis.ui.component.gauge.HorizontalGauge
import com.orange.omnis.universe.care.domain.Balance

fun BalanceValueLayout.bindBalanceValue(balance: Balance?) {
    balance?.let { b ->
        val amount = (b.getAmount() ?: 0).toDouble()
        // Call balances in minutes or seconds, without consumed and remaining figures, of at least
        // 60 units are shown as hours and minutes.
        if (b.unitType == DomainUnit.UnitType.CALL && !b.hasConsumedAndRemaining() && (b.getUnit() is DomainUnit.MIN || b.getUnit() is DomainUnit.SEC) && amount >= 60) {
            // For example, 5400 SEC gives hours = 5400/3600 = 1 and minutes = (5400 % 3600)/60 =
            // 30.
            val dividerHour = if (b.getUnit() is DomainUnit.SEC) 3600 else 60
            val dividerMin = if (b.getUnit() is DomainUnit.SEC) 60 else 1
            val hours = (amount / dividerHour).toInt()
            val minutes = ((amount % dividerHour) / dividerMin).toInt()

            if (hours == 0) {
                setBalanceValue(minutes.toDouble())
                setBalanceUnit(DomainUnit.MIN().value)
            } else if (minutes == 0) {
                setBalanceValue(hours.toDouble())
                setBalanceUnit(DomainUnit.HOUR().value)
            } else {
                // Minutes are zero-padded to two digits, so 5 becomes "05" and the text reads "1
                // <hour> 05".
                setBalanceValue("$hours ${DomainUnit.HOUR().value} ${String.format("%02d", minutes)}")
                setBalanceUnit(DomainUnit.MIN().value)
            }
        } else {
            setBalanceValue(b.getAmount())
            val consumed = b.getConsumed()
            val remaining = b.getRemaining()
            // The initial value is consumed plus remaining, or null when either is missing.
            setBalanceInitialValue(if (consumed != null && remaining != null) consumed.toDouble() + remaining.toDouble() else null)
            setBalanceUnit(b.getUnit()?.value ?: "")
        }
        // The format depends only on hasConsumedAndRemaining, whichever branch set the value.
        setBalanceValueFormat(if (b.hasConsumedAndRemaining()) BalanceValueLayout.ValueFormat.INTEGER_WITH_INITIAL_VALUE else BalanceValueLayout.ValueFormat.NUMBER)
    }
}

fun GaugeView.bindGaugeColor(balance: Balance?) {
    balance?.let { b ->
        val ctx = context
        progressColor = b.unitType.getUnitColorRes(ctx)
        // Option balances use a different empty-track color.
        val emptyGaugeColorRes = if (b.isOption) R.color.pass_empty_gauge else R.color.empty_gauge
        strokeColor = ContextCompat.getColor(ctx, emptyGaugeColorRes)
    }
}

fun HorizontalGauge.bindGaugePercent(balance: Balance?) {
    balance?.let {
        gaugeProgressPercent = it.getUsagePercent()
    }
}
