package app.dashboard

import androidx.lifecycle.ViewModelStoreOwner
import u.a.a.l0

/**
 * Adds no members; everything comes from l0 typed to ViewModelStoreOwner.
 */
class DashboardOwnerObserver : l0<ViewModelStoreOwner>()
