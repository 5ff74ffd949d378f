/*
 * Creates a new ApplicationLifecycleObserver on every call and ignores the argument it receives.
 */
package app.ui.base

import com.orange.omnis.ui.ApplicationLifecycleObserver

object ApplicationLifecycleObserverFactory : (Any?) -> ApplicationLifecycleObserver{
    override fun invoke(bindingKodein: Any?): ApplicationLifecycleObserver {
        return ApplicationLifecycleObserver()
    }
}
