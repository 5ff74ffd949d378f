package app.ui.base

import com.orange.omnis.ui.ApplicationLifecycleObserver
import org.kodein.di.TypeReference

/**
 * CoreUiModuleBindings creates one of these only to read its a field.
 */
class ApplicationLifecycleObserverType :
    TypeReference<ApplicationLifecycleObserver>()
