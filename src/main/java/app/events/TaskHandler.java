/*
 * A Handler bound to the main thread's looper, carrying a string-keyed map of Runnables.
 */
package app.events;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TaskHandler extends Handler {
    public final Map<String, Runnable> tasks;

    public TaskHandler() {
        super(Looper.getMainLooper());
        tasks = new HashMap<>();
    }
}
