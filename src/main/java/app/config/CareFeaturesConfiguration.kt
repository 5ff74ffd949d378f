/*
 * Bundles every care feature setting for one plan. Each nested setting defaults to its own
 * no-argument instance, so an object built with only some fields set is still complete.
 */
package app.config

import app.ui.components.menu.MenuFeature

/**
 * Defaults leave bottomMenuItems empty and validityOffer at ValidityOfferType.NONE, so only
 * supplied data adds menu items or an offer.
 */
data class CareFeaturesConfiguration(
    val balancesConfiguration: BalancesConfiguration = BalancesConfiguration(),
    val optionsConfiguration: OptionsConfiguration = OptionsConfiguration(),
    val invoicesConfiguration: InvoicesConfiguration = InvoicesConfiguration(),
    val bottomMenuItems: List<MenuFeature> = emptyList(),
    val topupConfiguration: TopupConfiguration = TopupConfiguration(),
    val emergencyServicesConfiguration: EmergencyServicesConfiguration = EmergencyServicesConfiguration(),
    val myPlanConfiguration: MyPlanConfiguration = MyPlanConfiguration(),
    val validityOffer: ValidityOfferType = ValidityOfferType.NONE
) {
    /**
     * Prints all eight fields in declaration order, in the same form a data class uses.
     */
    override fun toString(): String =
        "CareFeaturesConfiguration(" +
        "balancesConfiguration=$balancesConfiguration, " +
        "optionsConfiguration=$optionsConfiguration, " +
        "invoicesConfiguration=$invoicesConfiguration, " +
        "bottomMenuItems=$bottomMenuItems, " +
        "topupConfiguration=$topupConfiguration, " +
        "emergencyServicesConfiguration=$emergencyServicesConfiguration, " +
        "myPlanConfiguration=$myPlanConfiguration, " +
        "validityOffer=$validityOffer" +
        ")"
}
