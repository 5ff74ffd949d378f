package app.di

import app.network.DefaultInterceptors
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// singleton creator of the DefaultInterceptors binding
object NetworkClientBinding : (NoArgSimpleBindingKodein<Any?>) -> DefaultInterceptors {
  /**
   * Builds a new DefaultInterceptors on each call; reuse depends on the binding scope.
   */
  override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): DefaultInterceptors =
    DefaultInterceptors()
}
