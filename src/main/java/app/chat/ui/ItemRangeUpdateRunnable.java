/*
 * Runnable that, when run, tells a chat fragment's adapter that the items in the range it was
 * built with have changed.
 */
package app.chat.ui;

public class ItemRangeUpdateRunnable implements Runnable {
  public final ChatFragment owner;
  public final int end;
  public final int start;

  public ItemRangeUpdateRunnable(ChatFragment owner, int start, int end) {
    this.owner = owner;
    this.start = start;
    this.end = end;
  }

  @Override public void run() {
    this.owner.adapter.notifyItemRangeChanged(this.start, this.end);
  }
}
