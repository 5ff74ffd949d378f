package app.ui.base

import com.orange.omnis.ui.ApplicationLifecycleObserver
import org.kodein.di.TypeReference

/**
 * CoreUiModuleBindings passes one to TT for the type that it binds.
 */
class ApplicationLifecycleObserverType :
    TypeReference<ApplicationLifecycleObserver>()
