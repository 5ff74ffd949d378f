/*
 * Holds a single QuantityParser, exposed as a Java field.
 */
package universe.care.balances.mapping

import app.quantity.QuantityParser

internal class BalanceMapperHolder {
    @JvmField val quantityConverter = QuantityParser()
}
