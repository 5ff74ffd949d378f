package app.dashboard

import androidx.lifecycle.ViewModelStoreOwner
import org.kodein.di.TypeReference

/**
 * Adds no members; everything comes from l0 typed to ViewModelStoreOwner.
 */
class DashboardOwnerObserver : TypeReference<ViewModelStoreOwner>()
