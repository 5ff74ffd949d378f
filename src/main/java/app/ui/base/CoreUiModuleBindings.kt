/*
 * Installs the UI module's bindings on a Kodein builder. It binds ApplicationLifecycleObserver to
 * a singleton binding whose instance comes from ApplicationLifecycleObserverFactory, and both type
 * references describe that same observer type.
 */
package app.ui.base

import org.kodein.di.Kodein

object CoreUiModuleBindings : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        // Binds ApplicationLifecycleObserver as a synchronized singleton
        val typeBinder = builder.Bind(org.kodein.di.TT(ApplicationLifecycleObserverType()), null, null)
        typeBinder.with(
            org.kodein.di.bindings.Singleton(
                builder.scope,
                builder.contextType,
                org.kodein.di.TT(ApplicationLifecycleObserverRef()),
                null,
                true,
                ApplicationLifecycleObserverFactory
            )
        )
    }
}
