package app.quantity

import app.network.whitespaceRegex
import com.orange.omnis.domain.DomainUnit
import com.orange.omnis.domain.Quantity

class QuantityParser {
    /*
     * This is simple parser for product quantity;
     * It understands the following formats:
     *      100 ml
     *      100ml
     *
     * Where:
     *      - 100 is value
     *      - ml - is unit
     * It also supports floating-point numbers, so this will be ok as well:
     *      62.5 g
     *
     * In case of other, unsupported, value formats will return null;
     */
    fun parseQuantity(quantity: String?): Quantity? {
        // Whitespace is stripped before matching, so "100 ml" matches as "100ml"; a comma decimal
        // becomes a dot, so "62,5 g" gives 62.5.
        val value = quantity
            ?.replace(Regex.whitespaceRegex, "")
            ?.let { quantityPattern.find(it) }
            ?.groupValues?.getOrNull(1)
            ?.replace(",", ".")?.toDoubleOrNull()
        // Null when the input is null or has no parsable number; the unit is parsed separately
        // from the same text.
        return  quantity?.let { text -> value?.let { Quantity(value = it, unit = parseUnit(text)) } }
    }

    fun parseUnit(quantity: String): DomainUnit {
        val unit = quantity
            .replace(Regex.whitespaceRegex, "")
            .let { quantityPattern.find(it) }
            ?.groupValues?.getOrNull(2)

        // Text that does not match the pattern passes null here.
        return DomainUnit.findByValue(unit)
    }

    companion object {
        @JvmField
        val quantityPattern = "^(\\d+(?:[.|,]\\d+)?)(\\D*)\$".toRegex()
    }
}
