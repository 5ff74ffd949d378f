package app.di

import app.config.BottomMenuItemsProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// singleton creator of the BottomMenuItemsProvider binding
object DeviceInfoBinding : (NoArgSimpleBindingKodein<Any?>) -> BottomMenuItemsProvider {
  /**
   * Builds a new BottomMenuItemsProvider on each call; reuse depends on the binding scope.
   */
  override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): BottomMenuItemsProvider =
    BottomMenuItemsProvider()
}
