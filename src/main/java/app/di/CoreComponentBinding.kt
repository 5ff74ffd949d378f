package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein

// singleton creator of the CoreComponent binding
object CoreComponentBinding : (NoArgSimpleBindingKodein<Any?>) -> CoreComponent {
  /**
   * Builds a new CoreComponent on each call; the binding's scope decides reuse.
   */
  override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): CoreComponent =
    CoreComponent()
}
