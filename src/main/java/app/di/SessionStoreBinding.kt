package app.di

import app.user.UserPreferenceModules
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// singleton creator of the UserPreferenceModules binding
object SessionStoreBinding : (NoArgSimpleBindingKodein<Any?>) -> UserPreferenceModules {
  /**
   * Builds a new UserPreferenceModules on each call; reuse depends on the binding scope.
   */
  override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): UserPreferenceModules =
    UserPreferenceModules()
}
