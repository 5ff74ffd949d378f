/*
 * Image-load callback for a message holder that shows an attachment image. onStarted switches the
 * attachment flipper to its first child. When the bitmap arrives, onImageLoaded sizes the image
 * from the attachment's dimensions or a fixed height and lets the bubble wrap it. It then sets the
 * bitmap, shows the flipper's second child, updates the sending indicators and makes the image
 * open the attachment on tap. onError and onFinished do nothing.
 */
package app.chat.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.orange.myorange.ocd.R;

import app.image.ImageResult;
import app.util.StringUtils;
import app.chat.model.Attachment;
import app.chat.model.ChatMessage;

public class ImageLoadCallback implements MessageManager.ImageListener {

  public final ChatAdapter.BaseMessageViewHolder holder;
  public final Attachment attachment;
  public final ChatMessage state;

  public ImageLoadCallback(ChatAdapter.BaseMessageViewHolder holder, Attachment attachment,
      ChatMessage state) {
    this.holder = holder;
    this.attachment = attachment;
    this.state = state;
  }

  @Override public void onStarted() {
    holder.attachmentFlipper.setDisplayedChild(0);
  }

  @Override public void onError(ChatManager.ApiError error) {

  }

  @Override public void onImageLoaded(ImageResult result, boolean memoryCached) {
    ChatAdapter.BaseMessageViewHolder sizedHolder = holder;
    Attachment loadedAttachment = attachment;
    ViewGroup.LayoutParams imageLayoutParams = sizedHolder.image.getLayoutParams();
    ViewGroup.LayoutParams imageBubbleLayoutParams = sizedHolder.imageBubble.getLayoutParams();

    // Known dimensions go to sizeAttachment as size[0] and size[1]; otherwise only the height is
    // set, from rc_chat_attachment_height.
    int[] size = loadedAttachment.dimensions;
    if (size != null) {
      sizedHolder.sizeAttachment(imageLayoutParams, size[0], size[1]);
    } else {
      imageLayoutParams.height =
          sizedHolder.itemView.getResources().getDimensionPixelSize(R.dimen.rc_chat_attachment_height);
    }

    imageBubbleLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    imageBubbleLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

    sizedHolder.image.setLayoutParams(imageLayoutParams);
    sizedHolder.imageBubble.setLayoutParams(imageBubbleLayoutParams);

    ChatAdapter.BaseMessageViewHolder bitmapHolder = holder;
    Bitmap loaded = result.bitmap;
    ImageView imageView = bitmapHolder.image;
    boolean sent = state.sent;
    // The bitmap the holder kept from an earlier load is recycled before the new one is shown.
    // Only a memory-cached bitmap is kept, so that it can be recycled on the next load.
    if (bitmapHolder.cachedBitmap != null) {
      bitmapHolder.cachedBitmap.recycle();
      bitmapHolder.cachedBitmap = null;
    }
    if (memoryCached) {
      bitmapHolder.cachedBitmap = loaded;
    }
    imageView.setImageBitmap(loaded);
    holder.attachmentFlipper.setDisplayedChild(1);
    // The spinner and icon stay visible until the message is marked sent.
    holder.progressSpinner.setVisibility(state.sent ? View.GONE : View.VISIBLE);
    holder.icon.setVisibility(state.sent ? View.GONE : View.VISIBLE);

    // The tap handler is set only after a successful load.
    holder.image.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        holder.adapter.listener.openAttachment(attachment);
      }
    });
  }

  @Override public void onFinished() {

  }
}
