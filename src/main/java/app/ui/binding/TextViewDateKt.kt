/*
 * Formats one or two dates into a text view, using a pattern from the arguments or the default
 * resource pattern, and fills them into a prefix format string.
 */
@file:JvmName("TextViewDateKt")
package app.ui.binding

import android.widget.TextView
import com.orange.myorange.ocd.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun setFormattedDate(textView: TextView, date: Date?, secondDate: Date?, prefix: String?, format: String?) {
    // A null date or prefix returns early and leaves the current text unchanged.
    if (date == null || prefix == null) return

    val dateFormat = format ?: textView.resources.getString(R.string.date_format)
    // Locale.US is fixed, so month and day names do not follow the device language.
    val formatter = SimpleDateFormat(dateFormat, Locale.US)
    textView.text = String.format(prefix, formatter.format(date), secondDate?.let { formatter.format(it) })
}
