/*
 * Draws a divider between RecyclerView rows. Each row after the first gets a top offset of the
 * divider's height. onDraw then paints the divider in that gap, just below the previous child and
 * inset by the horizontal margin on both sides.
 */
package app.ui.list.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SeparatorDecoration(private val divider: Drawable, private val horizontalMargin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // The first row has no divider above it.
        if (parent.getChildAdapterPosition(view) == 0) return
        // Views whose position is past the current item count get no offset.
        if (parent.getChildAdapterPosition(view) >= state.itemCount) return

        outRect.top = divider.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // One less than the child count, so the last visible child gets no divider below it. With
        // 4 children, dividers are drawn under children 0, 1 and 2. With a single child, none is
        // drawn.
        val childCount = parent.childCount - 1

        if (childCount > 0) {
            var i = 0

            while (true) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts under the child's bottom margin, matching the top offset
                // reserved for the next row.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left + horizontalMargin, top, right - horizontalMargin, bottom)
                divider.draw(canvas)

                if (i + 1 >= childCount)
                    break

                i++
            }
        }
    }
}
