/*
 * Pushes a view's content below the status bar by changing its top padding.
 */
@file:JvmName("ViewPaddingUtils")

package view.padding

import android.view.View
import app.ui.base.statusBarHeight

fun View.addTopPadding(paddingTop: Float) {
    val statusBarHeight = context.statusBarHeight
    // Replaces the old top padding and truncates the float, so 24 + 8.9 gives 32.
    val newPaddingTop = statusBarHeight + paddingTop.toInt()
    setPadding(paddingLeft, newPaddingTop, paddingRight, paddingBottom)
}
