/*
 * Registers the care UI bindings on a Kodein builder: the plan view model, mappers, formatter,
 * deep-link handlers and navigator as singletons, and the screen view models as providers tagged
 * with their class name. A singleton is built once per container on its first lookup and then
 * shared. A provider builds a new object at every lookup, so two requests for the same view model
 * never share an instance. The options and emergency view models are registered twice, as
 * ViewModel and under their own type, through the same provider object.
 */
package app.ui.consumption.observers

import androidx.lifecycle.ViewModel
import care.consumption.deeplink.OptionDeepLinkHandler
import app.care.dashboard.balances.DashboardViewModel
import app.consumption.options.CareOptionsViewModel
import care.consumption.viewmodel.ConsumptionOptionViewModel
import care.subscription.viewmodel.SubscriptionDetailsViewModel
import app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel
import care.subscription.viewmodel.SubscriptionActionViewModel
import care.option.unsubscription.OptionUnsubscriptionViewModel
import app.care.consumption.emergency.overview.EmergencyServicesViewModel
import app.care.consumption.emergency.subscription.SubscriptionResultViewModel
import app.care.consumption.emergency.subscription.SubscriptionProcessViewModel
import app.care.consumption.balances.ConsumptionBalancesViewModel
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
 * Stateless function object used as the module's init block; Kodein runs it against the builder
 * when careUiModule is imported into a container.
 */
object CareUiModuleInit : (Kodein.Builder) -> Unit {

    /**
     * with(builder) scopes every bind call below to this builder; the creators and providers
     * passed in are stored, not run, until a lookup asks for their type.
     */
    override fun invoke(builder: Kodein.Builder) {
        with(builder) {
            // Every lookup of ConsumptionPlanViewModel by type gets this one shared instance,
            // built by ConsumptionManagerFactory from the same container.
            bind<ConsumptionPlanViewModel>() with singleton(creator = ConsumptionManagerFactory)
            bind<CareMapper>() with singleton(creator = CareMapperFactory)

            // View models are looked up by their class name
            bind<ViewModel>(tag = ConsumptionPlanViewModel::class.java.name) with provider(ConsumptionPlanViewModelProvider)
            // A type and tag pair may be bound only once: a second ViewModel binding under an
            // existing class-name tag makes Kodein throw when the container is built, unless
            // overriding is allowed.
            bind<ViewModel>(tag = DashboardViewModel::class.java.name) with provider(DashboardViewModelProvider)
            bind<ViewModel>(tag = ConsumptionBalancesViewModel::class.java.name) with provider(ConsumptionBalancesViewModelProvider)
            // CareOptionsViewModel is built by CareOptionsViewModelProvider.
            bind<ViewModel>(tag = CareOptionsViewModel::class.java.name) with provider(CareOptionsViewModelProvider)
            // EmergencyAvailabilityViewModel is built by EmergencyAvailabilityViewModelProvider.
            bind<ViewModel>(tag = EmergencyAvailabilityViewModel::class.java.name) with provider(EmergencyAvailabilityViewModelProvider)
            bind<ViewModel>(tag = SubscriptionDetailsViewModel::class.java.name) with provider(SubscriptionDetailsViewModelProvider)
            bind<ViewModel>(tag = ConsumptionOptionViewModel::class.java.name) with provider(ConsumptionOptionViewModelProvider)
            bind<ViewModel>(tag = SubscriptionActionViewModel::class.java.name) with provider(SubscriptionActionViewModelProvider)
            bind<ViewModel>(tag = OptionUnsubscriptionViewModel::class.java.name) with provider(OptionUnsubscriptionViewModelProvider)
            bind<ViewModel>(tag = EmergencyServicesViewModel::class.java.name) with provider(EmergencyServicesViewModelProvider)
            bind<ViewModel>(tag = SubscriptionProcessViewModel::class.java.name) with provider(SubscriptionProcessViewModelProvider)
            bind<ViewModel>(tag = SubscriptionResultViewModel::class.java.name) with provider(SubscriptionResultViewModelProvider)

            // Mapper singletons are created lazily, so the order of these lines does not limit
            // which mapper may depend on another.
            bind<BalancesMapper>() with singleton(creator = BalancesMapperFactory)
            bind<UsageMapper>() with singleton(creator = UsageMapperFactory)
            bind<OptionsMapper>() with singleton(creator = OptionsMapperFactory)
            bind<PlansMapper>() with singleton(creator = PlansMapperFactory)
            bind<OptionDeepLinkHandler>() with singleton(creator = OptionDeepLinkHandlerFactory)
            bind<TariffsMapper>() with singleton(creator = TariffsMapperFactory)
            bind<ConsumptionMapper>() with singleton(creator = ConsumptionMapperFactory)
            bind<CareFormatter>() with singleton(creator = CareFormatterFactory)

            // The screens' navigator and the care deep-link handlers (the router gathers every
            // DeepLinkHandler bound in the container).
            // The care settings of the plan types, read from the app settings at each lookup.
            bind<CareConfiguration>() with provider { instance<DashboardSettings>().planMenuItems }
            // Unlike the CareConfiguration provider, the navigator reads planMenuItems once, at
            // its creation, and keeps that value for the container's lifetime. The two
            // instanceOrNull arguments become null when nothing is bound for their types.
            bind<ConsumptionNavigator>() with singleton {
                ConsumptionNavigator(instance<DashboardSettings>().planMenuItems, instance(), instanceOrNull(), instanceOrNull())
            }
            // The emergency-services menu row opens the screens through the navigator.
            bind<app.care.consumption.deeplink.ConsumptionPlanView>() with provider { instance<ConsumptionNavigator>() }
            // The factory object is created inside the singleton block and called with the binding
            // context, so it runs once, when the balance handler is first requested.
            bind<BalanceDeepLinkHandler>() with singleton { BalanceDeepLinkHandlerFactory()(this) }
            // Each of these two handlers takes one dependency, chosen by its constructor's
            // parameter type.
            bind<MyPlanDeepLinkHandler>() with singleton { MyPlanDeepLinkHandler(instance()) }
            bind<OptionsDeepLinkHandler>() with singleton { OptionsDeepLinkHandler(instance()) }
            // Same pattern as the balance handler: the factory runs only on the first request for
            // the chat handler.
            bind<ChatDeepLinkHandler>() with singleton { ChatDeepLinkHandlerFactory()(this) }
            DisplayModule()

            // Options and emergency screens: the view-model factories
            // look a view model up under its own type and class name, so each one bound above as a
            // ViewModel is bound again under its type, built by the same provider.
            bind<CareOptionsViewModel>(tag = CareOptionsViewModel::class.java.name) with provider(CareOptionsViewModelProvider)
            // Because these are provider bindings, a lookup by ViewModel and a lookup by the
            // concrete type return two different objects built by the same provider. The
            // dashboard, balances, emergency-services and plan view models get no second binding
            // in this module.
            bind<ConsumptionOptionViewModel>(tag = ConsumptionOptionViewModel::class.java.name) with provider(ConsumptionOptionViewModelProvider)
            bind<SubscriptionActionViewModel>(tag = SubscriptionActionViewModel::class.java.name) with provider(SubscriptionActionViewModelProvider)
            bind<SubscriptionDetailsViewModel>(tag = SubscriptionDetailsViewModel::class.java.name) with provider(SubscriptionDetailsViewModelProvider)
            bind<OptionUnsubscriptionViewModel>(tag = OptionUnsubscriptionViewModel::class.java.name) with provider(OptionUnsubscriptionViewModelProvider)
            bind<EmergencyAvailabilityViewModel>(tag = EmergencyAvailabilityViewModel::class.java.name) with provider(EmergencyAvailabilityViewModelProvider)
            bind<SubscriptionProcessViewModel>(tag = SubscriptionProcessViewModel::class.java.name) with provider(SubscriptionProcessViewModelProvider)
            bind<SubscriptionResultViewModel>(tag = SubscriptionResultViewModel::class.java.name) with provider(SubscriptionResultViewModelProvider)
            // The home-screen widget's source: the signed-in user's plan (one for every widget).
            bind<app.ui.consumption.observers.screens.CareViewModel>() with singleton { app.ui.consumption.observers.screens.CareViewModel(instance(), instance()) }
        }
    }
}
