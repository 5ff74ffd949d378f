package app.ui.consumption.observers

import app.mobile.core.universe.care.ui.observers.MobileMoneyObserver
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Creates the mobile money observer in the dependency injection container.
 */
internal class PlanViewModelBinding : (NoArgSimpleBindingKodein<Any?>) -> Any {

    /**
     * Both constructor arguments are resolved from the container by their inferred types.
     */
    override operator fun invoke(k: NoArgSimpleBindingKodein<Any?>) = MobileMoneyObserver(k.instance(), k.instance())
}
