/*
 * Gallery list adapter that adds single selection on top of the cursor binding. Each row's click
 * handler calls toggleSelection, which tracks one selected position and its URL. It redraws the
 * old and new rows and tells the SelectionListener which URL was removed or added. The selection
 * starts empty, marked by -1.
 */
package app.chat.support;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;

import app.util.StringUtils;

public class GalleryAdapter extends CursorAdapter {

  public final GalleryAdapter.SelectionListener listener;

  /**
   * -1 means no row is selected.
   */
  public int selectedPosition;
  public String selectedUrl;

  public GalleryAdapter(Cursor cursor, GalleryAdapter.SelectionListener listener) {
    super(cursor);
    this.listener = listener;
    selectedPosition = -1;
    selectedUrl = null;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int i) {
    View view = android.view.LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.mitanix_row_gallery_linear, parentViewGroup, false);
    return new GalleryViewHolder(view);
  }

  /**
   * Tapping the selected row clears it, while tapping another row moves the selection. E.g. with 2
   * selected, tapping 5 redraws row 2, removes its URL with true, then selects 5 and adds its URL.
   * Tapping 5 again removes it with false and sets the selection back to -1.
   */
  public void toggleSelection(int position, String url) {
    if (selectedPosition != -1) {
      notifyItemChanged(selectedPosition);
      if (selectedUrl != null) {
        listener.removeSelectedUrl(selectedUrl, selectedPosition != position);
      }
    }

    if (selectedPosition == position) {
      selectedPosition = -1;
      selectedUrl = null;
    } else {
      selectedPosition = position;
      selectedUrl = url;
      notifyItemChanged(position);
      listener.addSelectedUrl(url);
    }
  }

  public interface SelectionListener {
    void removeSelectedUrl(String url, boolean bool);

    void addSelectedUrl(String url);
  }

  public class GalleryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final View clickableFrame;

    public GalleryViewHolder(View view) {
      super(view);
      image = view.findViewById(R.id.image);
      clickableFrame = view.findViewById(R.id.image_clickable_frame);
    }
  }
}
