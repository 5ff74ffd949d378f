package app.ui.consumption.observers

import androidx.lifecycle.ViewModel
import care.consumption.deeplink.OptionDeepLinkHandler
import care.consumption.plan.ConsumptionPlanViewModel as CareViewModel
import app.care.dashboard.balances.DashboardViewModel as BalancesViewModel
import app.consumption.options.CareOptionsViewModel
import care.consumption.viewmodel.ConsumptionOptionViewModel
import care.subscription.viewmodel.SubscriptionDetailsViewModel as OptionDetailsViewModel
import app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel
import care.subscription.viewmodel.SubscriptionActionViewModel as OptionSubscriptionViewModel
import care.option.unsubscription.OptionUnsubscriptionViewModel as PlanStatusViewModel
import app.care.consumption.emergency.overview.EmergencyServicesViewModel as PlansViewModel
import app.care.consumption.emergency.subscription.SubscriptionResultViewModel as TariffDetailsViewModel
import app.care.consumption.emergency.subscription.SubscriptionProcessViewModel as TariffsViewModel
import app.care.consumption.balances.ConsumptionBalancesViewModel as UsageViewModel
import care.consumption.plan.ConsumptionPlanViewModel
import org.kodein.di.Kodein
import app.config.CareConfiguration
import app.config.DashboardSettings
import care.consumption.deeplink.BalanceDeepLinkHandler
import care.consumption.deeplink.ChatDeepLinkHandler
import care.consumption.deeplink.MyPlanDeepLinkHandler
import care.consumption.deeplink.OptionsDeepLinkHandler
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Builder callback passed as the module's init; runs once per module import.
 */
object CareUiModuleInit : (Kodein.Builder) -> Unit {

    override fun invoke(builder: Kodein.Builder) {
        with(builder) {
            // Singleton: every screen shares one ConsumptionPlanViewModel, and so the same plan
            // state.
            bind<ConsumptionPlanViewModel>() with singleton(creator = ConsumptionManagerFactory)
            bind<CareMapper>() with singleton(creator = CareMapperFactory)

            // View models are looked up by their class name
            bind<ViewModel>(tag = CareViewModel::class.java.name) with provider(CareViewModelProvider)
            // Providers build a fresh view model on each lookup. A lookup must use the exact class
            // name as tag. Binding the same type and tag twice fails unless overriding is allowed.
            bind<ViewModel>(tag = BalancesViewModel::class.java.name) with provider(BalancesViewModelProvider)
            bind<ViewModel>(tag = UsageViewModel::class.java.name) with provider(UsageViewModelProvider)
            // CareOptionsViewModel is built by PlanProviderBinding.
            bind<ViewModel>(tag = CareOptionsViewModel::class.java.name) with provider(PlanProviderBinding)
            // EmergencyAvailabilityViewModel is built by ConfigProvider.
            bind<ViewModel>(tag = EmergencyAvailabilityViewModel::class.java.name) with provider(ConfigProvider)
            bind<ViewModel>(tag = OptionDetailsViewModel::class.java.name) with provider(OptionDetailsViewModelProvider)
            bind<ViewModel>(tag = ConsumptionOptionViewModel::class.java.name) with provider(ConsumptionOptionViewModelProvider)
            bind<ViewModel>(tag = OptionSubscriptionViewModel::class.java.name) with provider(OptionSubscriptionViewModelProvider)
            bind<ViewModel>(tag = PlanStatusViewModel::class.java.name) with provider(PlanStatusViewModelProvider)
            bind<ViewModel>(tag = PlansViewModel::class.java.name) with provider(PlansViewModelProvider)
            bind<ViewModel>(tag = TariffsViewModel::class.java.name) with provider(TariffsViewModelProvider)
            bind<ViewModel>(tag = TariffDetailsViewModel::class.java.name) with provider(TariffDetailsViewModelProvider)

            // Mappers hold no per-screen state here, so one instance is shared.
            bind<BalancesMapper>() with singleton(creator = BalancesMapperFactory)
            bind<UsageMapper>() with singleton(creator = UsageMapperFactory)
            bind<OptionsMapper>() with singleton(creator = OptionsMapperFactory)
            bind<PlansMapper>() with singleton(creator = PlansMapperFactory)
            // Needs a Context bound elsewhere in the container, or resolution fails on first use.
            bind<OptionDeepLinkHandler>() with singleton(creator = ContextBindingInit)
            bind<TariffsMapper>() with singleton(creator = TariffsMapperFactory)
            bind<ConsumptionMapper>() with singleton(creator = ConsumptionMapperFactory)
            bind<CareFormatter>() with singleton(creator = CareFormatterFactory)

            // The screens' navigator and this part's deep-link handlers (the router gathers every
            // DeepLinkHandler bound in the container).
            // The care settings of the plan types, read from the app settings at each lookup.
            bind<CareConfiguration>() with provider { instance<DashboardSettings>().planMenuItems }
            bind<ConsumptionNavigator>() with singleton {
                ConsumptionNavigator(instance<DashboardSettings>().planMenuItems, instance(), instanceOrNull(), instanceOrNull())
            }
            // The emergency-services menu row opens the screens through the navigator.
            bind<app.care.consumption.deeplink.ConsumptionPlanView>() with provider { instance<ConsumptionNavigator>() }
            bind<BalanceDeepLinkHandler>() with singleton { AppServiceBinding()(this) }
            bind<MyPlanDeepLinkHandler>() with singleton { MyPlanDeepLinkHandler(instance()) }
            bind<OptionsDeepLinkHandler>() with singleton { OptionsDeepLinkHandler(instance()) }
            bind<ChatDeepLinkHandler>() with singleton { NotificationServiceBinding()(this) }
            DisplayModule()

            // Options and emergency screens (consumption, options part): the view-model factories
            // look a view model up under its own type and class name, so each one bound above as a
            // ViewModel is bound again under its type, built by the same provider.
            bind<CareOptionsViewModel>(tag = CareOptionsViewModel::class.java.name) with provider(PlanProviderBinding)
            bind<ConsumptionOptionViewModel>(tag = ConsumptionOptionViewModel::class.java.name) with provider(ConsumptionOptionViewModelProvider)
            bind<OptionSubscriptionViewModel>(tag = OptionSubscriptionViewModel::class.java.name) with provider(OptionSubscriptionViewModelProvider)
            bind<OptionDetailsViewModel>(tag = OptionDetailsViewModel::class.java.name) with provider(OptionDetailsViewModelProvider)
            bind<PlanStatusViewModel>(tag = PlanStatusViewModel::class.java.name) with provider(PlanStatusViewModelProvider)
            bind<EmergencyAvailabilityViewModel>(tag = EmergencyAvailabilityViewModel::class.java.name) with provider(ConfigProvider)
            bind<TariffsViewModel>(tag = TariffsViewModel::class.java.name) with provider(TariffsViewModelProvider)
            bind<TariffDetailsViewModel>(tag = TariffDetailsViewModel::class.java.name) with provider(TariffDetailsViewModelProvider)
            // The home-screen widget's source: the signed-in user's plan (one for every widget).
            bind<app.ui.consumption.observers.screens.CareViewModel>() with singleton { app.ui.consumption.observers.screens.CareViewModel(instance(), instance()) }
        }
    }
}
