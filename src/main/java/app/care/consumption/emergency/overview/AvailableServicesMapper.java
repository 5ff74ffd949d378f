/*
 * Maps the current consumption plan to the emergency services on offer for it, used as a
 * transformation function by the availability view model. The credits and bundles availability
 * flags come from the care configuration for the plan's type.
 */
package app.care.consumption.emergency.overview;

import com.orange.omnis.universe.care.domain.ConsumptionPlan;

import app.config.EmergencyServicesConfiguration;

public final class AvailableServicesMapper implements androidx.arch.core.util.Function {
    public final EmergencyAvailabilityViewModel owner;

    public AvailableServicesMapper(EmergencyAvailabilityViewModel emergencyAvailabilityViewModel) {
        this.owner = emergencyAvailabilityViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        EmergencyAvailabilityViewModel emergencyAvailabilityViewModel = this.owner;
        ConsumptionPlan consumptionPlan = (ConsumptionPlan) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emergencyAvailabilityViewModel, "this$0");
        // A null plan passes a null type to getConfiguration, so whatever configuration is
        // returned for a null type decides the result.
        EmergencyServicesConfiguration servicesConfiguration = emergencyAvailabilityViewModel.getCareConfiguration().getConfiguration(consumptionPlan == null ? null : consumptionPlan.getType()).getEmergencyServicesConfiguration();
        boolean bothAvailable = true;
        boolean creditsAvailable = servicesConfiguration.getCreditsServiceAvailable();
        boolean bundlesAvailable = servicesConfiguration.getBundlesServiceAvailable();
        // Four outcomes: both flags true gives CREDITS_AND_BUNDLES, only credits gives CREDITS,
        // only bundles gives BUNDLES, and neither gives NONE.
        if (!creditsAvailable || !bundlesAvailable) {
            bothAvailable = false;
        }
        if (bothAvailable) {
            return EmergencyAvailabilityViewModel.AvailableServices.CREDITS_AND_BUNDLES;
        }
        if (creditsAvailable) {
            return EmergencyAvailabilityViewModel.AvailableServices.CREDITS;
        }
        return bundlesAvailable ? EmergencyAvailabilityViewModel.AvailableServices.BUNDLES : EmergencyAvailabilityViewModel.AvailableServices.NONE;
    }
}
