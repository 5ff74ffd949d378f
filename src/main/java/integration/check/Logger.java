/*
 * Writes messages to Android logcat under a per-class tag and can also forward them to a console
 * listener. Each instance holds only its tag, while the handler, listener and debug switch are
 * static, so setting them affects every logger at once. debug and error both feed into log, which
 * picks the logcat level from the severity and then posts the forwarding call through the handler.
 */
package integration.check;

import android.os.Handler;
import android.util.Log;

import com.norlenor.NorleNor;

public class Logger {

    /**
     * This must be set whenever consoleListener is, because log posts through it; the listener
     * then runs on whatever thread this handler serves.
     */
    public static Handler handler;
    public static NorleNor.Configuration consoleListener;
    public static boolean debugEnabled;

    public String tag;

    public Logger(Class clazz) {
        tag = clazz.getName();
    }

    public void debug(final String message) {
        if (debugEnabled) {
            log(message, NorleNor.Severity.Debug);
        }
    }

    public void error(String message, Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        sb.append(message).append(" ").append(throwable);
        log(sb.toString(), NorleNor.Severity.Error);
    }

    public final void log(final String message, final NorleNor.Severity severity) {
        if (message != null) {
            // Severity order: debug, info, warning, error, verbose
            switch (severity.ordinal()) {
                case 0:
                    Log.d(tag, message);
                    break;
                case 1:
                    Log.i(tag, message);
                    break;
                case 2:
                    Log.w(tag, message);
                    break;
                case 3:
                    Log.e(tag, message);
                    break;
                case 4:
                    Log.v(tag, message);
                    break;
            }

            // Severities outside the five cases above skip logcat but are still forwarded here.
            if (consoleListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        consoleListener.onConsoleLog(message, severity, new String[]{tag});
                    }
                });
            }
        }
    }
}
