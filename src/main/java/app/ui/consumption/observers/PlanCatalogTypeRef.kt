package app.ui.consumption.observers

import app.care.consumption.emergency.subscription.SubscriptionResultViewModel
import org.kodein.di.TypeReference

/**
 * Sub class to create a unique type reference.
 */
internal class PlanCatalogTypeRef : TypeReference<SubscriptionResultViewModel>()
