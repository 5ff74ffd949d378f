/*
 * Sums the prices of all fees of an emergency service into one quantity, but only for services
 * whose hasFreeFee is true. The class holds no state, so the single INSTANCE is shared.
 */
package app.care.consumption.emergency.subscription;

import com.orange.omnis.domain.DomainUnit;
import com.orange.omnis.domain.Quantity;
import com.orange.omnis.universe.care.domain.EmergencyService;
import com.orange.omnis.universe.care.domain.EmergencyServiceFee;

public final class TotalFeeCalculator implements androidx.arch.core.util.Function {
    public static final TotalFeeCalculator INSTANCE = new TotalFeeCalculator();

    @Override
    public final Object apply(Object obj) {
        EmergencyService emergencyService = (EmergencyService) obj;
        if (emergencyService != null) {
            // A service whose hasFreeFee is false gives null.
            if (!emergencyService.hasFreeFee()) {
                emergencyService = null;
            }
            if (emergencyService != null) {
                double total = 0.0d;
                for (EmergencyServiceFee emergencyServiceFee : (Iterable<EmergencyServiceFee>) emergencyService.getFees()) {
                    Quantity quantity = emergencyServiceFee.getPrice();
                    double price = 0.0d;
                    // A fee with no price counts as 0.
                    if (quantity != null) {
                        price = quantity.value;
                    }
                    total += price;
                }
                // The total takes the unit of the first fee's price. If the fee list is empty, or
                // that price or its unit is null, the result is null even though a total was
                // summed. For example, prices 0.0 and 3.0 give 3.0; the units of later fees are
                // never checked.
                EmergencyServiceFee firstFee = kotlin.collections.CollectionsKt.firstOrNull(emergencyService.getFees());
                Quantity firstPrice = firstFee == null ? null : firstFee.getPrice();
                if (firstPrice != null) {
                    DomainUnit unit = firstPrice.unit;
                    if (unit != null) {
                        return new Quantity(total, unit);
                    }
                }
                return null;
            }
        }
        return null;
    }
}
