package app.dashboard

import androidx.lifecycle.ViewModelStoreOwner
import org.kodein.di.TypeReference

/**
 * Declares nothing itself; it is l0 bound to ViewModelStoreOwner.
 */
class DashboardSheetsObserver : TypeReference<ViewModelStoreOwner>()
