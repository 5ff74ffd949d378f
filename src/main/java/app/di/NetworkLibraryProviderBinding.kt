package app.di

import app.network.NetworkLibraryProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// singleton creator of the NetworkLibraryProvider binding
object NetworkLibraryProviderBinding : (NoArgSimpleBindingKodein<Any?>) -> NetworkLibraryProvider {
  /**
   * Builds a new NetworkLibraryProvider on each call; reuse depends on the binding scope.
   */
  override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): NetworkLibraryProvider =
    NetworkLibraryProvider()
}
