/*
 * Image-load callback that always uses the big message cell. It shows a bundled placeholder bitmap
 * when loading starts and again on error. onImageLoaded replaces the placeholder with the loaded
 * bitmap through showImage and shows the progress spinner until the message is sent.
 */
package app.chat.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.orange.myorange.ocd.R;

import app.image.ImageResult;
import app.chat.model.ChatMessage;

public class PlaceholderLoadCallback implements MessageManager.ImageListener {

  public final ChatAdapter.BaseMessageViewHolder holder;
  public final ChatMessage state;

  public PlaceholderLoadCallback(ChatAdapter.BaseMessageViewHolder holder, ChatMessage state) {
    this.holder = holder;
    this.state = state;
  }

  @Override public void onStarted() {
    // Always show the big bubble
    holder.bigCell.setVisibility(View.VISIBLE);
    holder.smallCell.setVisibility(View.GONE);

    // Placeholder
    Bitmap bitmap = BitmapFactory.decodeResource(
        holder.itemView.getContext().getResources(),
        R.drawable.placeholder);
    ChatAdapter.BaseMessageViewHolder.showImage(holder, bitmap, true, true);
  }

  /**
   * An error shows the same placeholder as onStarted, so the big cell keeps an image after a
   * failed load.
   */
  @Override public void onError(ChatManager.ApiError error) {
    // Always show the big bubble
    holder.bigCell.setVisibility(View.VISIBLE);
    holder.smallCell.setVisibility(View.GONE);

    // Placeholder
    Bitmap bitmap = BitmapFactory.decodeResource(
        holder.itemView.getContext().getResources(),
        R.drawable.placeholder);
    ChatAdapter.BaseMessageViewHolder.showImage(holder, bitmap, true, true);
  }

  @Override public void onImageLoaded(ImageResult result, boolean memoryCached) {
    holder.attachmentFlipper.setDisplayedChild(1);
    holder.progressSpinner.setVisibility(state.sent ? View.GONE : View.VISIBLE);
    holder.bigCell.setVisibility(View.VISIBLE);
    holder.smallCell.setVisibility(View.GONE);

    // The last flag is true only for unsent messages; the cache flag is passed through from the
    // loader.
    ChatAdapter.BaseMessageViewHolder
        .showImage(holder, result.bitmap, memoryCached, state.sent ? false : true);
  }

  @Override public void onFinished() {

  }
}
