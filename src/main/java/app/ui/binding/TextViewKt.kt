@file:JvmName("TextViewKt")
package app.ui.binding

import android.text.format.DateUtils
import android.widget.TextView
import androidx.annotation.StringRes
import java.util.Date

/**
 * Binding adapter: shows the string resource on as many lines as it needs (0 leaves the text).
 */
fun TextView.setTextMultiline(@StringRes textRes: Int) {
    if (textRes != 0) {
        setText(textRes)
    }
    isSingleLine = false
    maxLines = Int.MAX_VALUE
}

/**
 * Binding adapter: shows the date relative to now ("5 minutes ago", "yesterday"); null clears it.
 */
fun TextView.setRelativeDate(date: Date?) {
    text = date?.let {
        DateUtils.getRelativeTimeSpanString(it.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
    }
}
