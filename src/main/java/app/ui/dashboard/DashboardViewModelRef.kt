/*
 * Type token for resolving a ViewModelProvider.Factory from the Kodein container.
 */
package app.ui.dashboard

import androidx.lifecycle.ViewModelProvider

class DashboardViewModelRef : org.kodein.di.TypeReference<ViewModelProvider.Factory>()
