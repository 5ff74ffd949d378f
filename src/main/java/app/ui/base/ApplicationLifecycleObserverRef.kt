package app.ui.base

import com.orange.omnis.ui.ApplicationLifecycleObserver
import org.kodein.di.TypeReference

/**
 * Same shape as ApplicationLifecycleObserverType; its type is passed alongside the factory.
 */
class ApplicationLifecycleObserverRef :
    TypeReference<ApplicationLifecycleObserver>()
