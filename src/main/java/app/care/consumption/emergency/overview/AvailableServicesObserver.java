/*
 * Reacts to each new available-services value on the emergency services screen. It picks the
 * toolbar title, builds a fresh pager adapter for those services, stores it in the activity's
 * pageAdapter field, and connects the pager and tab layout to it. The activity itself is also
 * registered as the pager's page-change listener.
 */
package app.care.consumption.emergency.overview;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.ui.consumption.emergency.ConsumptionEmergencyServicesActivity;

import app.consumption.databinding.EmergencyServicesBinding;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

public final class AvailableServicesObserver implements Observer {
    public final ConsumptionEmergencyServicesActivity owner;

    public AvailableServicesObserver(ConsumptionEmergencyServicesActivity consumptionEmergencyServicesActivity) {
        this.owner = consumptionEmergencyServicesActivity;
    }

    @Override
    public final void onChanged(Object o1) {
        ConsumptionEmergencyServicesActivity consumptionEmergencyServicesActivity = this.owner;
        EmergencyAvailabilityViewModel.AvailableServices availableServices = (EmergencyAvailabilityViewModel.AvailableServices) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consumptionEmergencyServicesActivity, "this$0");
        // Toolbar title depends on which emergency services are available
        int serviceCase;
        if (availableServices == null) {
            serviceCase = -1;
        } else {
            // Adding one to the ordinal keeps -1 free for null. Which constant maps to 1 or 2
            // follows the declaration order of AvailableServices, so reordering that enum changes
            // the titles.
            serviceCase = availableServices.ordinal() + 1;
        }
        // Value 1 (the first constant) gives the credits title and 2 (the second) gives the
        // bundles title. Anything else, including null, gives the generic services title.
        int titleRes = serviceCase != 1
                ? serviceCase != 2 ? R.string.consumption_emergency_services_title : R.string.consumption_emergency_bundles_title
                : R.string.consumption_emergency_credits_title;
        androidx.appcompat.app.ActionBar supportActionBar = consumptionEmergencyServicesActivity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(titleRes);
        }
        FragmentManager supportFragmentManager = consumptionEmergencyServicesActivity.getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // A new adapter is built on every emission so the pages follow the latest availability. A
        // null value is passed on to the adapter unchanged.
        consumptionEmergencyServicesActivity.pageAdapter = new EmergencyPagerAdapter(consumptionEmergencyServicesActivity, supportFragmentManager, availableServices);
        EmergencyServicesBinding binding = consumptionEmergencyServicesActivity.getBinding();
        binding.vpEmergencyServices.setAdapter(consumptionEmergencyServicesActivity.pageAdapter);
        // Removing before adding keeps the activity registered only once, even though this runs on
        // every change.
        binding.vpEmergencyServices.removeOnPageChangeListener(consumptionEmergencyServicesActivity);
        binding.vpEmergencyServices.addOnPageChangeListener(consumptionEmergencyServicesActivity);
        // This runs after setAdapter so the tabs are built from the new adapter's pages.
        binding.tlEmergencyServices.setupWithViewPager(consumptionEmergencyServicesActivity.getBinding().vpEmergencyServices);
    }
}
