/*
 * Turns a Quantity into display text. Whole values print with no decimals. Other values go through
 * DigitFormatter, using the configured currency decimal count for credit units and two decimals
 * for any other unit. When requested, the unit follows the value, or comes first for credit units
 * with a prefixed currency.
 */
package app.ui.base

import android.content.Context
import app.config.DashboardSettings
import com.orange.myorange.ocd.R
import com.orange.omnis.domain.DomainUnit
import com.orange.omnis.domain.Quantity

class QuantityFormatter(
    val digitFormatter: DigitFormatter,
    val omnisConfiguration: DashboardSettings
) {
    fun formatQuantity(context: Context, quantity: Quantity, showUnit: Boolean): String {
        var showUnitBeforeValue =
            omnisConfiguration.currencyConfiguration.isCurrencyPrefixed && quantity.unit.type == DomainUnit.UnitType.CREDIT
        val numberOfDecimals = if (quantity.unit.type == DomainUnit.UnitType.CREDIT)
            omnisConfiguration.currencyConfiguration.decimalsCount
        else
            2

        // For example, 5.0 prints "5", while 5.2 with two decimals prints "5.20", since
        // DigitFormatter strips only all-zero tails.
        var value: String = quantity.value.let { amountInMB ->
            if (amountInMB % 1 == 0.0) { //Checks if double is an integer. No decimals
                amountInMB.toInt().toString()
            } else {
                digitFormatter.formatDecimal(amountInMB, numberOfDecimals)
            }
        }
        if (showUnit && !showUnitBeforeValue) {
            value = context.resources.getString(
                R.string.displayable_quantity,
                value,
                quantity.unit.value
            )
        } else if (showUnit && showUnitBeforeValue) {
            // This uses the same format string with the arguments swapped, so a prefixed currency
            // shows its unit first.
            value = context.resources.getString(
                R.string.displayable_quantity,
                quantity.unit.value,
                value
            )
        }
        return value
    }
}
