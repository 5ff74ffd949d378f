package app.dashboard

import androidx.lifecycle.ViewModelStoreOwner
import org.kodein.di.TypeReference

/**
 * Adds no members; everything comes from TypeReference typed to ViewModelStoreOwner.
 */
class DashboardOwnerRef : TypeReference<ViewModelStoreOwner>()
