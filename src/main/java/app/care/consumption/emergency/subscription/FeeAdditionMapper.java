/*
 * Adds an incoming quantity to the monthly fee of the emergency service the subscription view
 * model currently holds, and keeps the fee's unit.
 */
package app.care.consumption.emergency.subscription;

import com.orange.omnis.domain.Quantity;
import com.orange.omnis.universe.care.domain.EmergencyService;

public final class FeeAdditionMapper implements androidx.arch.core.util.Function {
    public final SubscriptionProcessViewModel owner;

    public FeeAdditionMapper(SubscriptionProcessViewModel subscriptionProcessViewModel) {
        this.owner = subscriptionProcessViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        SubscriptionProcessViewModel subscriptionProcessViewModel = this.owner;
        Quantity quantity = (Quantity) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionProcessViewModel, "this$0");
        EmergencyService service = subscriptionProcessViewModel.getEmergencyServiceData().getValue();
        // Returns null when there is no service yet or the service has no monthly fee.
        if (service != null) {
            Quantity monthlyFee = service.getMonthlyFee();
            if (monthlyFee == null) {
                return null;
            }
            double fee = monthlyFee.value;
            Double addedValue = null;
            if (quantity != null) {
                addedValue = Double.valueOf(quantity.value);
            }
            // A null input adds 0. For example, a fee of 5.0 plus an input of 2.5 gives 7.5 in the
            // fee's unit; the input's own unit is ignored.
            return new Quantity(fee + (addedValue == null ? 0.0d : addedValue.doubleValue()), monthlyFee.unit);
        }
        return null;
    }
}
