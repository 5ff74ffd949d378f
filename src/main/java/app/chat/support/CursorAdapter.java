/*
 * Backs a RecyclerView adapter with a database Cursor and binds each row as a gallery thumbnail.
 * The constructor and swapCursor register an inner observer on the current cursor. That observer
 * sets dataValid and refreshes the list whenever the cursor reports a change or an invalidation.
 * getItemCount and getItemId read from the cursor only while dataValid is true, so an absent or
 * invalidated cursor shows as an empty list. onBindViewHolder moves the cursor to the row, reads
 * its _data path, wires click selection through the GalleryAdapter subclass and hands the path to
 * Glide.
 */
package app.chat.support;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;

import app.chat.ChatUtils;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public abstract class CursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

  /**
   * Replaced through swapCursor, which moves the observer registration from the old cursor to the
   * new one.
   */
  public Cursor cursor;
  /**
   * False when there is no cursor or the observer reported an invalidation; getItemCount,
   * getItemId and onBindViewHolder all check it before reading.
   */
  public boolean dataValid;
  /**
   * Index of the _id column, or -1 while no cursor is held.
   */
  public int idColumn;
  public final DataSetObserver observer;

  public CursorAdapter(Cursor c) {
    cursor = c;
    dataValid = cursor != null;
    // getColumnIndex yields -1 when _id is absent, whereas swapCursor uses getColumnIndexOrThrow
    // and fails instead.
    idColumn = dataValid ? cursor.getColumnIndex("_id") : -1;
    observer = new CursorObserver();

    if (cursor != null) cursor.registerDataSetObserver(observer);
  }

  @Override public int getItemCount() {
    return dataValid && cursor != null ? cursor.getCount() : 0;
  }

  @Override public long getItemId(int position) {
    // Yields 0 when the cursor cannot reach the position, e.g. position 5 on a 3-row cursor.
    return dataValid && cursor != null && cursor.moveToPosition(position) ? cursor.getLong(idColumn) : 0;
  }

  @Override public void onBindViewHolder(VH holder, int position) {
    if (!dataValid) {
      throw new IllegalStateException("this should only be called when the cursor is valid");
    }
    if (!cursor.moveToPosition(position)) {
      throw new IllegalStateException("couldn't move cursor to position " + position);
    }
    // These casts tie binding to the GalleryAdapter subclass and its GalleryViewHolder.
    GalleryAdapter adapter = (GalleryAdapter) this;
    GalleryAdapter.GalleryViewHolder galleryHolder = (GalleryAdapter.GalleryViewHolder) holder;
    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
    if (adapter.listener != null) {
      galleryHolder.clickableFrame.setOnClickListener(new ItemClickListener(adapter, position, path));
      // Each bind of the selected row reports its path to the listener again, not only the first
      // one.
      if (adapter.selectedPosition == position) {
        galleryHolder.itemView.setSelected(true);
        adapter.listener.addSelectedUrl(path);
      } else {
        galleryHolder.itemView.setSelected(false);
      }
    }

    ImageView imageView = galleryHolder.image;
    Context context = imageView.getContext();
    String contentDescription;
    // the old resource key is still honoured when the app defines it
    if (context.getResources().getIdentifier("row_gallery_img", "string", context.getPackageName()) != 0) {
      ChatUtils.logWarning("row_gallery_img" + " key is deprecated, please use rc_" + "row_gallery_img");
      contentDescription = context.getString(context.getResources()
          .getIdentifier("row_gallery_img", "string", context.getPackageName()));
    } else {
      contentDescription = context.getString(R.string.rc_row_gallery_img);
    }
    imageView.setContentDescription(contentDescription);

    // The image loader is initialized on first use.
    // Loads a local file as a centre-cropped thumbnail, showing the gallery placeholder until it
    // is ready.
    RequestBuilder<Drawable> request = Glide.with(galleryHolder.image.getContext()).load("file://" + path);
    request = request.centerCrop();
    request = request.placeholder(R.drawable.gallery_placeholder);
    request.into(galleryHolder.image);
  }

  /**
   * Replaces the held cursor and closes the previous one. Passing the cursor already held changes
   * nothing, because lastCursor is cleared and so is not closed. For a new cursor the observer
   * moves over, idColumn is read again and the list refreshes. For null the adapter becomes empty.
   */
  public void swapCursor(Cursor newCursor) {
    Cursor lastCursor = cursor;

    if (newCursor == lastCursor) {
      lastCursor = null;
    } else {
      if (lastCursor != null && observer != null) {
        lastCursor.unregisterDataSetObserver(observer);
      }
      cursor = newCursor;
      if (cursor != null) {
        if (observer != null) {
          cursor.registerDataSetObserver(observer);
        }
        // Throws if the new cursor has no _id column, before dataValid is set.
        idColumn = newCursor.getColumnIndexOrThrow("_id");
        dataValid = true;
        // notify the observers about the new cursor
        notifyDataSetChanged();
      } else {
        idColumn = -1;
        dataValid = false;
        // notify the observers about the lack of a data set
        notifyDataSetChanged();
      }
    }
    // The old cursor is closed only after the new one is in place and observers have been
    // notified.
    if (lastCursor != null) {
      lastCursor.close();
    }
  }

  /**
   * Keeps dataValid in line with the held cursor's own change and invalidation notifications.
   */
  public class CursorObserver extends DataSetObserver {

    public CursorObserver() {

    }

    @Override public void onChanged() {
      super.onChanged();
      dataValid = true;
      notifyDataSetChanged();
    }

    @Override public void onInvalidated() {
      super.onInvalidated();
      dataValid = false;
      notifyDataSetChanged();
    }
  }
}
