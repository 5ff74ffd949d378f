/*
 * Converts an emergency credit into a Quantity, preferring its parsed text amount and falling back
 * to its numeric amount and unit.
 */
package universe.care.balances.mapping

import app.quantity.QuantityParser
import com.orange.omnis.domain.DomainUnit
import com.orange.omnis.domain.Quantity
import com.orange.omnis.eden.entities.EmergencyCreditDto

internal class EmergencyCreditMapper {
    @JvmField val quantityConverter = QuantityParser()

    fun toQuantity(emergencyCredit: EmergencyCreditDto): Quantity? {
        // The fallback runs only when parsing gives null and both nAmount and unit are present.
        // Otherwise the result is null.
        return quantityConverter.parseQuantity(emergencyCredit.amount)
            ?: emergencyCredit
                .takeIf { it.nAmount != null && it.unit != null }
                ?.let { Quantity(it.nAmount!!.toDouble(), DomainUnit.findByValue(it.unit!!)) }
    }
}
