/*
 * Turns each emitted value into the current page of the activity's emergency services pager, which
 * it reads through getBinding at every change.
 */
package app.care.consumption.emergency.overview;

import androidx.viewpager.widget.ViewPager;

import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyServicesActivity;

import androidx.lifecycle.Observer;

/**
 * Moves the pager to each emitted position.
 */
public final class SelectedIndexObserver implements Observer {
    public final ConsumptionEmergencyServicesActivity owner;

    public SelectedIndexObserver(ConsumptionEmergencyServicesActivity consumptionEmergencyServicesActivity) {
        this.owner = consumptionEmergencyServicesActivity;
    }

    @Override
    public final void onChanged(Object o) {
        ConsumptionEmergencyServicesActivity consumptionEmergencyServicesActivity = this.owner;
        // Any value that is not an Integer throws ClassCastException here.
        Integer position = (Integer) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consumptionEmergencyServicesActivity, "this$0");
        // The pager is fetched again on each change, so it always comes from the activity's
        // current binding.
        ViewPager viewPager = consumptionEmergencyServicesActivity.getBinding().vpEmergencyServices;
        // The position must be non-null; it reaches the pager with no range check here.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(position, "position");
        viewPager.setCurrentItem(position.intValue());
    }
}
