/*
 * Binding helpers for text views. One renders a quantity through the supplied formatter. The other
 * turns an HTML string into styled text.
 */
@file:JvmName("TextViewQuantityKt")
package app.ui.binding

import android.os.Build
import android.text.Html
import android.widget.TextView
import app.network.capitalize
import app.network.orTrue
import app.ui.base.QuantityFormatter
import com.orange.omnis.domain.Quantity
import java.util.Locale

fun TextView.setQuantityText(quantity: Quantity?, formatter: QuantityFormatter?, short: Boolean?, prefix: String?) {
    // Without a quantity or a formatter, the current text is left unchanged.
    if (quantity == null || formatter == null) return

    val formattedQuantity = formatter.formatQuantity(context, quantity, short.orTrue())

    // The prefix is a format string taking the formatted quantity, so a prefix of "Total: %s" with
    // "2 GB" gives "Total: 2 GB".
    text = prefix?.let { String.format(it, formattedQuantity) } ?: formattedQuantity
}

fun TextView.setHtmlText(html: String?, capitalize: Boolean) {
    // The text is capitalized before the HTML is parsed, so markup at the start is not
    // capitalized. A null html sets the text to null.
    text = html
        ?.let { if (capitalize) it.capitalize(Locale.getDefault()) else it }
        ?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(it) }
        ?.trim()
}
