package app.dashboard

import androidx.lifecycle.ViewModelStoreOwner
import u.a.a.l0

/**
 * Declares nothing itself; it is l0 bound to ViewModelStoreOwner.
 */
class DashboardSheetsObserver : l0<ViewModelStoreOwner>()
