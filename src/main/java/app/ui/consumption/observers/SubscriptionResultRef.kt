/*
 * Kodein type token used to bind or fetch SubscriptionResultViewModel.
 */
package app.ui.consumption.observers

import app.care.consumption.emergency.subscription.SubscriptionResultViewModel
import org.kodein.di.TypeReference

class SubscriptionResultRef : TypeReference<SubscriptionResultViewModel>()
