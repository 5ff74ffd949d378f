package app.ui.consumption.observers

import app.mobile.core.universe.care.ui.observers.MobileMoneyObserver
import org.kodein.di.TypeReference

/**
 * Sub class to add a unique type reference to the dependency injection container.
 */
internal class PlanViewTypeRef : TypeReference<MobileMoneyObserver>()
