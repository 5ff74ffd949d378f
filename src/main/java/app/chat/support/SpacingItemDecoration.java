/*
 * Adds 12-pixel gaps around list items: right, top and bottom on every item, and left only on the
 * item at adapter position 0, so neighbouring items are separated by a single gap.
 */
package app.chat.support;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.right = 12;
    outRect.bottom = 12;
    outRect.top = 12;

    RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
    int position = holder != null ? holder.getAdapterPosition() : -1;

    if (position == 0) {
      outRect.left = 12;
    }
  }
}
