package app.di

import app.core.UnitListProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// singleton creator of the UnitListProvider binding
object SettingsBinding : (NoArgSimpleBindingKodein<Any?>) -> UnitListProvider {
  /**
   * Builds a new UnitListProvider on each call; reuse depends on the binding scope.
   */
  override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): UnitListProvider =
    UnitListProvider()
}
