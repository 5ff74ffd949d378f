/*
 * Tests whether one positive amount is an exact decimal multiple of another.
 */
package app.money.math;

import java.math.BigDecimal;

public final class AmountUtils {

    public static final boolean isMultipleOf(double $receiver, double other) {
        // Going through decimal strings avoids binary drift: 0.3 and 0.1 give remainder 0.0 and
        // true, zero or negatives give false, and NaN throws NumberFormatException.
        BigDecimal first = new BigDecimal(String.valueOf($receiver));
        BigDecimal second = new BigDecimal(String.valueOf(other));
        if (first.compareTo(BigDecimal.ZERO) > 0 &&
                second.compareTo(BigDecimal.ZERO) > 0 &&
                BigDecimal.ZERO.compareTo(first.remainder(second)) == 0) {
            return true;
        }
        return false;
    }
}
