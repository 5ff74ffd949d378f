/*
 * Captures ViewModelProvider.Factory as a Kodein TypeReference, so its generic type survives
 * erasure.
 */
package app.care.dashboard.balances

import org.kodein.di.TypeReference
import androidx.lifecycle.ViewModelProvider

class ConsumptionPlanSubscriber : TypeReference<ViewModelProvider.Factory>()
