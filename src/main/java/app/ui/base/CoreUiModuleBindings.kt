package app.ui.base

import org.kodein.di.Kodein

/**
 * Applied to the builder when CoreUiModules.module is created; declares one binding.
 */
object CoreUiModuleBindings : (Kodein.b) -> Unit {
    override fun invoke(builder: Kodein.b) {
        // Binds ApplicationLifecycleObserver as a synchronized singleton
        val typeBinder = builder.h(u.a.a.a.a(ApplicationLifecycleObserverType().a), null, null)
        typeBinder.a(
            u.a.a.u0.v_2(
                builder.d(),
                builder.b(),
                u.a.a.a.a(ApplicationLifecycleObserverRef().a),
                null,
                true,
                ApplicationLifecycleObserverFactory
            )
        )
    }
}
