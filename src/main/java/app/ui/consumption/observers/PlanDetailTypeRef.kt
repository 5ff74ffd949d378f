package app.ui.consumption.observers

import app.care.consumption.emergency.subscription.SubscriptionProcessViewModel
import org.kodein.di.TypeReference

/**
 * Sub class to provide a unique type reference in the dependency injection container.
 */
internal class PlanDetailTypeRef : TypeReference<SubscriptionProcessViewModel>()
