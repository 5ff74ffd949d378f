package app.di

import app.user.UserLibraryProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// singleton creator of the UserLibraryProvider binding
object UserLibraryProviderBinding : (NoArgSimpleBindingKodein<Any?>) -> UserLibraryProvider {
  /**
   * Builds a new UserLibraryProvider on each call; reuse depends on the binding scope.
   */
  override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): UserLibraryProvider =
    UserLibraryProvider()
}
