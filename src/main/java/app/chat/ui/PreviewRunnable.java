/*
 * Held-work item for a preview. When the manager runs it, it asks the image fetcher for the
 * attachment's url and passes the outcome to PreviewRetryListener. That listener keeps this
 * runnable so a retry reuses the same attachment and callback.
 */
package app.chat.ui;

import app.image.ImageResult;

import app.chat.model.Attachment;

public class PreviewRunnable implements Runnable {
  public final Attachment attachment;
  public final ChatManager.ConversationCallback<ImageResult> callback;
  public final ChatManager chatManager;

  public PreviewRunnable(ChatManager manager, Attachment attachment,
      ChatManager.ConversationCallback<ImageResult> callback) {
    this.chatManager = manager;
    this.attachment = attachment;
    this.callback = callback;
  }

  @Override public void run() {
    chatManager.requestManager.load(attachment.url, new PreviewRetryListener(this));
  }

}
