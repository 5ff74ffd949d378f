/*
 * Kodein type token that keeps the type SubscriptionActionViewModel for lookups.
 */
package app.ui.consumption.observers

import care.subscription.viewmodel.SubscriptionActionViewModel
import org.kodein.di.TypeReference

class ResultRef : TypeReference<SubscriptionActionViewModel>()
