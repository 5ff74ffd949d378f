/*
 * Holds two shared executors, one for background work and one that posts to the Android main
 * thread. Both are created once in the static initializer when the class loads.
 */
package app.contacts.data;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AppExecutors {

    @NotNull
    public static final AppExecutors INSTANCE = null;
    @NotNull
    public static final Executor backgroundExecutor;
    @NotNull
    public static final Executor mainThreadExecutor;

    public static final class MainThreadExecutor implements Executor {
        /**
         * The handler is bound to the main looper at construction, so posted work runs on the main
         * thread whichever thread calls execute.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NotNull Runnable command) {
            Intrinsics.checkNotNullParameter(command, "command");
            // post only queues the command, so execute returns before it runs, even when it is
            // called from the main thread.
            this.handler.post(command);
        }
    }

    static {
        // A single worker thread runs background tasks one at a time, in the order they are
        // submitted.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(executorService, "Executors.newSingleThreadExecutor()");
        backgroundExecutor = executorService;
        mainThreadExecutor = new MainThreadExecutor();
    }
}
