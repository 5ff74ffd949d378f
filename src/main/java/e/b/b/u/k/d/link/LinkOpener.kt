/*
 * Opens an ACE catalog with an optional link URL from any Context.
 */
package e.b.b.u.k.d.link

import android.content.Context
import ace.model.AceCatalog

interface LinkOpener {
    fun open(context: Context, catalog: AceCatalog?, linkUrl: String?)
}
