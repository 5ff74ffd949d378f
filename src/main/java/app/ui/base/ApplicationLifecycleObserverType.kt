package app.ui.base

import com.orange.omnis.ui.ApplicationLifecycleObserver
import u.a.a.l0

/**
 * CoreUiModuleBindings creates one of these only to read its a field.
 */
class ApplicationLifecycleObserverType :
    l0<ApplicationLifecycleObserver>()
