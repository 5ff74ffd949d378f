/*
 * Runnable that tells a chat fragment's adapter that its whole data set changed.
 */
package app.chat.ui;

public class NotifyDataRunnable implements Runnable {
  public final ChatFragment owner;

  public NotifyDataRunnable(ChatFragment owner) {
    this.owner = owner;
  }

  @Override public void run() {
    this.owner.adapter.notifyDataSetChanged();
  }
}
