/*
 * Kodein type token used to bind or fetch SubscriptionProcessViewModel.
 */
package app.ui.consumption.observers

import app.care.consumption.emergency.subscription.SubscriptionProcessViewModel
import org.kodein.di.TypeReference

class SubscriptionProcessRef : TypeReference<SubscriptionProcessViewModel>()
