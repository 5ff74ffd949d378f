/*
 * Returns a new lookup of the transparent colour resource as a drawable from the given context on
 * every invocation.
 */
package app.ui.components.actionresult

import android.content.Context
import android.graphics.drawable.Drawable
import com.orange.myorange.ocd.R

class TransparentDrawableProvider(val context: Context) : () -> Drawable? {
    override fun invoke(): Drawable? = context.getDrawable(R.color.transparent)
}
