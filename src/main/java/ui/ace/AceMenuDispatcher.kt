/*
 * Opens the catalog item whose name equals the menu item's summary for the given arguments,
 * passing the menu title along to the link opener.
 */
package ui.ace

import android.content.Context
import android.os.Bundle
import ace.model.AceViewModel
import e.b.b.u.k.d.link.LinkOpener
import app.ui.components.menu.TextMenuFeature
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class AceMenuDispatcher(
  override val kodein: Kodein
) : KodeinAware {

  private val aceService: AceViewModel by instance()
  private val aceUiContract: LinkOpener by instance()

  fun showMenuItem(
    context: Context,
    menuItem: TextMenuFeature,
    menuItemsArguments: Bundle
  ) {
    // This is null when the list is unset or no name matches; null is still passed to open.
    val catalog = aceService.items.value
      ?.find { it.name == menuItem.getSummary(context, menuItemsArguments) }

    aceUiContract.open(context, catalog, context.resources.getString(menuItem.titleRes))
  }
}
