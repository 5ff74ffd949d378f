package app.di

import app.ui.base.MenuItemsProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// singleton creator of the MenuItemsProvider binding
object MenuItemsProviderBinding : (NoArgSimpleBindingKodein<Any?>) -> MenuItemsProvider {
  /**
   * Builds a new MenuItemsProvider on each call; reuse depends on the binding scope.
   */
  override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): MenuItemsProvider =
    MenuItemsProvider()
}
