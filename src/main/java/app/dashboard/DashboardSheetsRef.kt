package app.dashboard

import androidx.lifecycle.ViewModelStoreOwner
import org.kodein.di.TypeReference

/**
 * Declares nothing itself; it is TypeReference bound to ViewModelStoreOwner.
 */
class DashboardSheetsRef : TypeReference<ViewModelStoreOwner>()
