package app.di

import app.core.CoreLibraryProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// singleton creator of the CoreLibraryProvider binding
object CoreLibraryProviderBinding : (NoArgSimpleBindingKodein<Any?>) -> CoreLibraryProvider {
  /**
   * Builds a new CoreLibraryProvider on each call; reuse depends on the binding scope.
   */
  override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): CoreLibraryProvider =
    CoreLibraryProvider()
}
