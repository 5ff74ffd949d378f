package app.ui.dashboard

import androidx.lifecycle.ViewModelProvider

/**
 * Used by DashboardFragment as the key for looking up the ViewModelProvider.Factory in the
 * dependency container.
 */
class DashboardViewModelRef : u.a.a.l0<ViewModelProvider.Factory>()
