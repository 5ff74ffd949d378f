package app.config

import android.content.Context
import app.ui.components.menu.MenuFeature
import app.ui.components.menu.MessagingItem
import com.orange.omnis.domain.user.Plan

/**
 * Mutable holder for loaded configuration. Every field starts null, empty or default-built, and
 * isLoaded stays false until something sets it.
 */
abstract class DashboardSettings {

    var mitanixConfiguration: MitanixConfiguration? = null
    var aboutFilesConfiguration: AboutFilesConfiguration? = null
    var customerId: String? = null
    var planMenuItems: CareConfiguration = CareConfiguration()

    // Falls back to a default configuration when no HTTP client configuration is set
    fun getEdenConfigurationOrDefault() = edenConfiguration.takeIf { it.httpClientConfiguration != null } ?: EdenConfiguration(httpClientConfiguration = null)

    var prospectConfiguration: ProspectConfiguration = ProspectConfiguration()
    var dashboardConfiguration: DashboardConfiguration = DashboardConfiguration()
    var environment: String = ""

    var currencyConfiguration: CurrencyConfiguration = CurrencyConfiguration()
    var country: String = ""
    var splashAnimationRes: Int? = null
    var selectedPlanVersion: Int? = null

    var authenticationConfiguration: AuthenticationConfiguration? = null
    var cynoVoConfiguration: CynoVoAppConfiguration? = null
    /** Pattern a top-up beneficiary's number must match (none: every number is accepted). */
    open val regexMsisdnFormalizeOCD: String? = null

    var ratingConfiguration: RatingConfiguration? = null
    var isLoaded: Boolean = false
    var prospectMenuItems: List<MenuFeature> = listOf()
    var customerMenuItems: List<MenuFeature> = listOf()
    var sharedMenuItems: List<MenuFeature> = listOf()
    var featureMenuItems: List<MessagingItem> = listOf()
    var localizedActionLabels: List<LocalizedActionLabel> = listOf()
    /**
     * The default has a null httpClientConfiguration, so getEdenConfigurationOrDefault returns a
     * fresh default until this field is replaced.
     */
    var edenConfiguration: EdenConfiguration = EdenConfiguration()
    var aceConfiguration: AceConfiguration? = null
    var notificationsConfiguration: NotificationsConfiguration = NotificationsConfiguration()
    /** Icon of the subscribed offer on the About screen; null falls back to defaults.appIcon. */
    var offerIcon: Int? = null
    val defaults = Defaults()
    class Defaults { var appIcon: Int? = null }


    /**
     * Check if a menu item is displayed given the menu item class
     *
     * @param menuItemClazz class of the menu item to look for
     * @param planTypeScenario plan type whose menu configuration is used, the default one when absent
     * @return true if a visible menu item of that class exists
     */
    fun hasMenuItem(context: Context, menuItemClazz: Class<out MenuFeature>, planTypeScenario: Plan.PlanType? = null): Boolean {
        // A mutable copy lets plan items be appended without altering the stored lists.
        val list = (customerMenuItems + prospectMenuItems + sharedMenuItems).toMutableList()
        // This local shadows the property. A null planTypeScenario, or one with no entry, falls
        // back to defaultConfiguration.
        val planMenuItems = planMenuItems.configurationByPlanType[planTypeScenario] ?: planMenuItems.defaultConfiguration
        list.addAll(planMenuItems.bottomMenuItems + planMenuItems.myPlanConfiguration.myPlanMenuItems)
        // Only exact runtime classes match, so subclasses of menuItemClazz are not found.
        return list.filter { it.isVisible(context) }.any { it.javaClass == menuItemClazz }
    }
}
