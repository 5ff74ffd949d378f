/*
 * Resends a failed message through sendMessage, then counts the attempt on the message, which sets
 * SendErrorListener's next delay.
 */
package app.chat.ui;

public class RetryRunnable implements Runnable {
  public final SendErrorListener listener;

  public RetryRunnable(SendErrorListener listener) {
    this.listener = listener;
  }

  @Override public void run() {
    this.listener.chatManager.sendMessage(this.listener.message, this.listener.callback);
    ++this.listener.message.retryCount;
  }
}
