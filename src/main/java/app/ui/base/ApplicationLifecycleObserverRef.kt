package app.ui.base

import com.orange.omnis.ui.ApplicationLifecycleObserver
import u.a.a.l0

/**
 * Same shape as ApplicationLifecycleObserverType; its a field is passed alongside the factory.
 */
class ApplicationLifecycleObserverRef :
    l0<ApplicationLifecycleObserver>()
