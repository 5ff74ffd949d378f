/*
 * Reusable click callback for a MenuFeature that ignores the item and does nothing.
 */
package app.ui.components.menu

internal object ItemClickNoOp : Function1<MenuFeature, Unit> {
  override fun invoke(item: MenuFeature) = Unit
}
