package app.care.consumption.emergency.overview;

import androidx.viewpager.widget.ViewPager;

import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyServicesActivity;

import w.p.u_2;

/**
 * Moves the pager to each emitted position.
 */
public final class PositionObserver implements u_2 {
    public final ConsumptionEmergencyServicesActivity owner;

    public PositionObserver(ConsumptionEmergencyServicesActivity consumptionEmergencyServicesActivity) {
        this.owner = consumptionEmergencyServicesActivity;
    }

    @Override
    public final void c(Object o) {
        ConsumptionEmergencyServicesActivity consumptionEmergencyServicesActivity = this.owner;
        Integer num = (Integer) o;
        int i = ConsumptionEmergencyServicesActivity.DEFAULT_VALUE;
        z.u.c.i.f(consumptionEmergencyServicesActivity, "this$0");
        ViewPager viewPager = consumptionEmergencyServicesActivity.getBinding().vpEmergencyServices;
        // The position must be non-null; it reaches the pager with no range check here.
        z.u.c.i.e(num, "position");
        viewPager.setCurrentItem(num.intValue());
    }
}
