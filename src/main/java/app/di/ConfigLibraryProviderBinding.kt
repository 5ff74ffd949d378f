package app.di

import app.config.ConfigLibraryProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// singleton creator of the ConfigLibraryProvider binding
object ConfigLibraryProviderBinding : (NoArgSimpleBindingKodein<Any?>) -> ConfigLibraryProvider {
  /**
   * Builds a new ConfigLibraryProvider on each call; reuse depends on the binding scope.
   */
  override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): ConfigLibraryProvider =
    ConfigLibraryProvider()
}
