/*
 * Acts as the process-wide handler for uncaught exceptions. It turns a Throwable into a JSON crash
 * report with report, crash and system sections, and stores it through the session store as a
 * SYSTEM log entry. When analytics opt-in is on, it also closes the session and sets an alarm that
 * broadcasts a send action five minutes later. uncaughtException drives the flow: it flags
 * crash-test exceptions in preferences, sends the report, asks HeapDumpManager for a heap dump on
 * OutOfMemoryError, and passes the crash on to the previous default handler only when no stack
 * frame belongs to the SDK packages.
 */
package app.crash;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import com.norlenor.internal.OptInAnalyticsState;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.listener.FaSdkReceiver;

import app.logger.JsonPayload;
import app.logger.LogEntry;
import app.logger.SessionManager;
import app.util.AppUtils;

import integration.check.IntegrationCheck;
import integration.check.Logger;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static final Logger logger = new Logger(CrashReporter.class);

    private static final String CRASH_LOG_KEY = "FALogNameCrash";
    private static final String ALARM_ACTION_SEND = "com.dorbevex.android.send";
    private static final String PREF_KEY_CRASH_TEST = "com.norlenor.key_crash_test";

    public final SessionManager eventStore;
    public final Context context;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final OptInAnalyticsState optInState;
    public final HeapDumpManager heapDumpManager;

    public CrashReporter(Context context, SessionManager eventStore, OptInAnalyticsState optInState, HeapDumpManager manager) {
        super();
        this.context = context;
        this.eventStore = eventStore;
        // Captures whatever handler is the default at construction time; it can be null, and
        // uncaughtException checks for that before forwarding.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.optInState = optInState;
        this.heapDumpManager = manager;

    }

    /**
     * Builds three nested objects: "report" (type, process name, ISO 8601 timestamp), "crash"
     * (message plus full stack trace, and the throwable's class name) and "system" (root status,
     * heap figures, build fields). A JSONException from any put reaches sendCrashReport, which
     * catches it.
     */
    public final JSONObject buildReport(Throwable ex) throws JSONException {
        // Report
        final JSONObject report = new JSONObject();
        final JSONObject reportType = new JSONObject();
        reportType.put("type", "standard");
        reportType.put("process_name", getProcessName());
        reportType.put("timestamp", AppUtils.formatIso8601(new Date()));
        report.put("report", reportType);

        // Crash
        final JSONObject crash = new JSONObject();
        // A throwable without a message yields a diagnosis starting with "null - ", because string
        // concatenation renders a null message that way.
        crash.put("diagnosis", ex.getMessage() + " - " + Log.getStackTraceString(ex));

        final JSONObject crashError = new JSONObject();
        crashError.put("type", ex.getClass().getName());
        crash.put("error", crashError);
        report.put("crash", crash);

        // System
        final JSONObject system = new JSONObject();
        system.put("jailbroken", Configuration.isDeviceRooted());
        system.put("process_name", getProcessName());

        final Runtime r = Runtime.getRuntime();
        final JSONObject memory = new JSONObject();
        memory.put("free", r.freeMemory());
        // "usable" holds the heap currently allocated (totalMemory), and "size" holds the heap
        // limit (maxMemory).
        memory.put("usable", r.totalMemory());
        memory.put("size", r.maxMemory());
        system.put("memory", memory);

        system.put("system_name", "Android");
        system.put("process_id", Process.myPid());
        system.put("machine", Build.DEVICE);
        system.put("os_version", Build.VERSION.RELEASE);
        system.put("model", Build.MODEL);
        system.put("cpu_arch", Build.SUPPORTED_ABIS[0]);
        system.put("kernel_version", Build.DISPLAY);
        // Boot time is the wall clock minus time since boot. For example, a wall clock of
        // 1,000,000 ms with an elapsedRealtime of 400,000 ms gives a boot instant of 600,000 ms.
        system.put("boot_time", AppUtils.formatIso8601(new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime())));

        report.put("system", system);

        return report;
    }

    /**
     * Matches this process's pid against the running app processes. Returns an empty string when
     * the ActivityManager service is unavailable or no entry matches.
     */
    public final String getProcessName() {
        final int pid = Process.myPid();
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        final List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        for (final ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return "";
    }

    /**
     * The crash entry is stored in the current session whatever the opt-in state. Closing the
     * session and scheduling the forced send happen only when opt-in is true.
     */
    public final void sendCrashReport(Throwable ex) {
        try {
            final JSONObject report = buildReport(ex);
            eventStore.sendLog(new LogEntry(
                    null,
                    eventStore.getCurrentSession().sessionLocalId,
                    LogEntry.LogType.SYSTEM,
                    new Date(),
                    CRASH_LOG_KEY,
                    new JsonPayload(report),
                    eventStore.getSessionIdentifier(),
                    null,
                    null
            ));

            if (!optInState.getOptInAnalytics()) {
                return;
            }

            eventStore.closeSession();

            // We force the events sending by adding an Alarm.
            final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            final Intent dataIntent = new Intent(context, FaSdkReceiver.class);
            dataIntent.setAction(ALARM_ACTION_SEND);
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
            // receiver and action, so repeated crashes leave one alarm. FLAG_IMMUTABLE is added
            // only from API 23, where it exists.
            final PendingIntent forceSendingEventIntent = PendingIntent.getBroadcast(
                    context, 0, dataIntent, PendingIntent.FLAG_CANCEL_CURRENT
                            | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
            // Send the events in 5 minutes
            final long time = System.currentTimeMillis() + 5 * 60 * 1000;
            if (alarmManager != null) {
                // RTC_WAKEUP counts in wall-clock time and wakes the device. The trigger is now
                // plus 5 × 60 × 1000 = 300,000 ms.
                alarmManager.set(AlarmManager.RTC_WAKEUP, time, forceSendingEventIntent);
            }
        } catch (JSONException e) {
            // Only JSON failures are caught; any other runtime exception propagates to the caller.
            logger.error("Cannot parse crash information", e);
        }
    }

    /**
     * The order is crash-test flag, then report, then stack scan, then heap dump, then forwarding.
     * This way the report is stored before the default handler runs.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        logger.error("New crash detected", e);

        // A message containing the crash-test marker records true under the crash-test key. The
        // write is skipped when the configuration preferences are null.
        if (e.getMessage() != null && e.getMessage().contains("com.norlenor.crash_test")) {
            Logger checkLogger = IntegrationCheck.logger;
            SharedPreferences preferences = Configuration.INSTANCE.preferences;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(PREF_KEY_CRASH_TEST, true);
                editor.apply();
            }
        }

        sendCrashReport(e);

        // Throw it to the default handler if the stack does not contains anything from the SDK.
        boolean isSDKThrowable = false;
        // One frame whose class name starts with either SDK prefix marks the crash as
        // SDK-originated. Scanning continues after a match without changing the result.
        if (e.getStackTrace() != null) {
            for (StackTraceElement ste : e.getStackTrace()) {
                if (ste.getClassName() != null && (ste.getClassName().startsWith("com.dorbevex.android") || ste.getClassName().startsWith("com.norlenor"))) {
                    isSDKThrowable = true;
                }
            }
        }

        // On out-of-memory errors, try to save a heap dump
        if (e instanceof OutOfMemoryError) {
            // HeapDumpManager writes a dump only when its stored flag allows it and no dump or
            // chunk already exists. A failure to dump is sent as a second crash report.
            try {
                heapDumpManager.dumpHeap();
            } catch (UnsupportedOperationException | IOException | SecurityException e1) {
                logger.error("Unable to create heap dump", e1);
                sendCrashReport(e1);
            }
        }

        // SDK-originated crashes never reach the default handler, so Android's usual termination
        // is not triggered here for them.
        if (!isSDKThrowable && defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
