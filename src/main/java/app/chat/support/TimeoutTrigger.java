/*
 * Runs an action once after a delay and allows it to be cancelled. schedule posts the timeout
 * unless one is already pending or the trigger was cancelled. The posted runnable checks both
 * flags again before running the action. After cancel the trigger stays inert, and later schedule
 * calls do nothing.
 */
package app.chat.support;

import android.os.Handler;
import android.os.Looper;

public class TimeoutTrigger {
  public final Runnable timeoutRunnable = new Runnable() {
    @Override public void run() {
      if (!cancelled && pending) {
        pending = false;
        action.run();
      }
    }
  };
  public final Handler handler;
  public final Runnable action;
  public long delayMillis;
  public boolean pending;
  public boolean cancelled;

  public TimeoutTrigger(Runnable runnable) {
    Handler createdHandler;
    try {
      // new Handler() throws a RuntimeException on a thread that has no Looper.
      createdHandler = new Handler();
    } catch (RuntimeException ex) {
      // fall back to the main looper when the current thread has none
      createdHandler = new Handler(Looper.getMainLooper());
    }
    handler = createdHandler;

    pending = false;
    cancelled = false;
    action = runnable;
    // The delay is 5000 ms by default; delayMillis is read at each schedule call.
    delayMillis = 5000;
  }

  public void cancel() {
    if (pending) {
      if (pending) {
        handler.removeCallbacks(timeoutRunnable);
        pending = false;
      }
    }
    cancelled = true;
  }

  public void schedule() {
    if (!cancelled && !pending) {
      pending = true;
      handler.postDelayed(timeoutRunnable, delayMillis);
    }
  }
}
