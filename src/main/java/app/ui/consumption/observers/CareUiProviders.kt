/*
 * Each object here is a function from a Kodein binding context to one instance. The view-model
 * providers resolve constructor arguments by the parameter type the call site expects, so an
 * unbound type throws at lookup. The mapper factories ignore the context and only construct.
 * DashboardSettings.planMenuItems reaches two view models, so the plan and balances screens share
 * one menu setting.
 */
package app.ui.consumption.observers

import app.care.consumption.balances.ConsumptionBalancesViewModel
import app.care.consumption.emergency.subscription.SubscriptionProcessViewModel
import app.care.consumption.emergency.subscription.SubscriptionResultViewModel
import app.care.dashboard.balances.DashboardViewModel
import app.config.DashboardSettings
import app.care.consumption.emergency.overview.EmergencyServicesViewModel
import care.consumption.plan.ConsumptionPlanViewModel
import care.consumption.viewmodel.ConsumptionOptionViewModel
import care.option.unsubscription.OptionUnsubscriptionViewModel
import care.subscription.viewmodel.SubscriptionActionViewModel
import care.subscription.viewmodel.SubscriptionDetailsViewModel
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

/*
 * Creators of the care screens' view models that CareUiModuleInit binds under their class names,
 * and of the mappers it binds: each screen gets a fresh view model.
 */

/** The plan screen's view model: a new one per screen, so a sub-plan screen keeps its own plan. */
object ConsumptionPlanViewModelProvider : (NoArgBindingKodein<Any?>) -> ConsumptionPlanViewModel {
    /**
     * Named arguments tie each lookup to its parameter. Only optionsSource uses instanceOrNull, so
     * without a binding it becomes null rather than failing, while the other two still throw.
     */
    override fun invoke(k: NoArgBindingKodein<Any?>) = ConsumptionPlanViewModel(
        careServiceModel = k.instance(),
        planSettings = k.instance<DashboardSettings>().planMenuItems,
        optionsSource = k.instanceOrNull()
    )
}

object DashboardViewModelProvider : (NoArgBindingKodein<Any?>) -> DashboardViewModel {
    /**
     * Each instance() call resolves the type of its own parameter position, so two parameters of
     * the same type would get the same binding.
     */
    override fun invoke(k: NoArgBindingKodein<Any?>) = DashboardViewModel(k.instance(), k.instance())
}

object ConsumptionBalancesViewModelProvider : (NoArgBindingKodein<Any?>) -> ConsumptionBalancesViewModel {
    /**
     * The first four arguments come by type, and the fifth is the planMenuItems list, the same one
     * ConsumptionPlanViewModelProvider passes as planSettings.
     */
    override fun invoke(k: NoArgBindingKodein<Any?>) = ConsumptionBalancesViewModel(
        k.instance(), k.instance(), k.instance(), k.instance(), k.instance<DashboardSettings>().planMenuItems)
}

object SubscriptionDetailsViewModelProvider : (NoArgBindingKodein<Any?>) -> SubscriptionDetailsViewModel {
    /**
     * Takes nothing from the container, so this lookup cannot fail for a missing binding; the same
     * holds for SubscriptionResultViewModelProvider.
     */
    override fun invoke(k: NoArgBindingKodein<Any?>) = SubscriptionDetailsViewModel()
}

object ConsumptionOptionViewModelProvider : (NoArgBindingKodein<Any?>) -> ConsumptionOptionViewModel {
    /**
     * One dependency is resolved by type; the option unsubscription, emergency services and
     * subscription process providers below have the same shape.
     */
    override fun invoke(k: NoArgBindingKodein<Any?>) = ConsumptionOptionViewModel(k.instance())
}

object SubscriptionActionViewModelProvider : (NoArgBindingKodein<Any?>) -> SubscriptionActionViewModel {
    override fun invoke(k: NoArgBindingKodein<Any?>) = SubscriptionActionViewModel(k.instance(), k.instance())
}

object OptionUnsubscriptionViewModelProvider : (NoArgBindingKodein<Any?>) -> OptionUnsubscriptionViewModel {
    override fun invoke(k: NoArgBindingKodein<Any?>) = OptionUnsubscriptionViewModel(k.instance())
}

object EmergencyServicesViewModelProvider : (NoArgBindingKodein<Any?>) -> EmergencyServicesViewModel {
    override fun invoke(k: NoArgBindingKodein<Any?>) = EmergencyServicesViewModel(k.instance())
}

object SubscriptionProcessViewModelProvider : (NoArgBindingKodein<Any?>) -> SubscriptionProcessViewModel {
    override fun invoke(k: NoArgBindingKodein<Any?>) = SubscriptionProcessViewModel(k.instance())
}

object SubscriptionResultViewModelProvider : (NoArgBindingKodein<Any?>) -> SubscriptionResultViewModel {
    override fun invoke(k: NoArgBindingKodein<Any?>) = SubscriptionResultViewModel()
}

/** Mappers that the care module binds and that hold no state. */
class BalancesMapper
class UsageMapper
class OptionsMapper
class PlansMapper
class TariffsMapper
class ConsumptionMapper
class CareFormatter

/**
 * Mapper factories ignore the context: every call builds a new, empty instance, and whether one is
 * shared depends on how the binding is declared.
 */
object BalancesMapperFactory : (NoArgSimpleBindingKodein<Any?>) -> BalancesMapper {
    override fun invoke(k: NoArgSimpleBindingKodein<Any?>) = BalancesMapper()
}
object UsageMapperFactory : (NoArgSimpleBindingKodein<Any?>) -> UsageMapper {
    override fun invoke(k: NoArgSimpleBindingKodein<Any?>) = UsageMapper()
}
object OptionsMapperFactory : (NoArgSimpleBindingKodein<Any?>) -> OptionsMapper {
    override fun invoke(k: NoArgSimpleBindingKodein<Any?>) = OptionsMapper()
}
object PlansMapperFactory : (NoArgSimpleBindingKodein<Any?>) -> PlansMapper {
    override fun invoke(k: NoArgSimpleBindingKodein<Any?>) = PlansMapper()
}
object TariffsMapperFactory : (NoArgSimpleBindingKodein<Any?>) -> TariffsMapper {
    override fun invoke(k: NoArgSimpleBindingKodein<Any?>) = TariffsMapper()
}
object ConsumptionMapperFactory : (NoArgSimpleBindingKodein<Any?>) -> ConsumptionMapper {
    override fun invoke(k: NoArgSimpleBindingKodein<Any?>) = ConsumptionMapper()
}
object CareFormatterFactory : (NoArgSimpleBindingKodein<Any?>) -> CareFormatter {
    override fun invoke(k: NoArgSimpleBindingKodein<Any?>) = CareFormatter()
}
