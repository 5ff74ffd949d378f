/*
 * Adds space below every item except the last, so no gap is left after the end of the list.
 */
package app.ui.list.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceDecoration(private val verticalSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // With no adapter attached, no offset is set.
        val itemCount = parent.adapter?.itemCount ?: return

        // With 5 items, positions 0 to 3 get the bottom space and position 4 does not.
        if (parent.getChildAdapterPosition(view) != itemCount - 1) outRect.bottom = verticalSpace
    }
}
