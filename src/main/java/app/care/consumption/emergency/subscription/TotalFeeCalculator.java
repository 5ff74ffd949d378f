package app.care.consumption.emergency.subscription;

import com.orange.omnis.domain.DomainUnit;
import com.orange.omnis.domain.Quantity;
import com.orange.omnis.universe.care.domain.EmergencyService;
import com.orange.omnis.universe.care.domain.EmergencyServiceFee;

/**
 * Sums a service's fee prices, but only when hasFreeFee() is true; every other case maps to null.
 */
public final class TotalFeeCalculator implements androidx.arch.core.util.Function {
    public static final TotalFeeCalculator INSTANCE = new TotalFeeCalculator();

    @Override
    public final Object apply(Object obj) {
        EmergencyService emergencyService = (EmergencyService) obj;
        if (emergencyService != null) {
            if (!emergencyService.hasFreeFee()) {
                emergencyService = null;
            }
            if (emergencyService != null) {
                double d = 0.0d;
                for (EmergencyServiceFee emergencyServiceFee : (Iterable<EmergencyServiceFee>) emergencyService.getFees()) {
                    Quantity quantity = emergencyServiceFee.getPrice();
                    double d2 = 0.0d;
                    // A fee without a price counts as 0; prices 2.0, null and 1.5 sum to 3.5.
                    if (quantity != null) {
                        d2 = quantity.value;
                    }
                    d += d2;
                }
                // The unit comes from this fee; if it, its price or its unit is null, the whole
                // total is null. The other fees' units are not compared.
                EmergencyServiceFee emergencyServiceFee2 = kotlin.collections.CollectionsKt.firstOrNull(emergencyService.getFees());
                Quantity quantity2 = emergencyServiceFee2 == null ? null : emergencyServiceFee2.getPrice();
                if (quantity2 != null) {
                    DomainUnit unit = quantity2.unit;
                    if (unit != null) {
                        return new Quantity(d, unit);
                    }
                }
                return null;
            }
        }
        return null;
    }
}
