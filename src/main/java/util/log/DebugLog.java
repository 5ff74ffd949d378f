/*
 * Logging helpers that prefix each message with a method name taken from the current thread's
 * stack. They pass the message to Android's debug or verbose log only when debugEnabled is set,
 * and otherwise return 0.
 */
package util.log;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class DebugLog {

    public static boolean debugEnabled = false;

    @NotNull
    public final static String callerMethodName(@SuppressWarnings("SameParameterValue") int parDepth) {
        StackTraceElement ste[] = Thread.currentThread().getStackTrace();
        // Depth counts frames from the top of the trace; a depth past its end throws
        // ArrayIndexOutOfBoundsException.
        return ste[parDepth].getMethodName();
    }


    public static final int debug(@NotNull java.lang.String tag, @NotNull java.lang.String msg) {
        // The prefix is built even when logging is off.
        msg = callerMethodName(4) + "() : " + msg;
        if (debugEnabled) return Log.d(tag, msg);
        return 0;
    }


    public static final int verbose(@NotNull java.lang.String tag, @NotNull java.lang.String msg) {
        msg = callerMethodName(4) + "() : " + msg;
        if (debugEnabled) return Log.v(tag, msg);
        return 0;
    }
}
