/*
 * Click handler for an image that passes its attachment to the chat adapter's listener via the
 * owning message view holder.
 */
package app.chat.ui;

import android.view.View;

import app.chat.model.Attachment;

public class ImageClickListener implements View.OnClickListener {
  public final ChatAdapter.BaseMessageViewHolder host;
  public final Attachment attachment;

  public ImageClickListener(ChatAdapter.BaseMessageViewHolder host, Attachment attachment) {
    this.host = host;
    this.attachment = attachment;
  }

  @Override public void onClick(View v) {
    host.adapter.listener.openAttachment(attachment);
  }
}
