/*
 * Builds and shows a debug dialog reporting how the SDK is wired into the host app.
 * showCheckDialog pulls the live configuration out of an internal component callback and passes
 * it, with the application context, to buildReport. It then shows the returned styled text with
 * two buttons: one that throws to exercise crash handling and one that relaunches the app.
 * buildReport gathers permission grants, manifest receiver and activity declarations, Tune
 * identifier agreement and a stored crash flag, then renders them as HTML lines. checkIdMatch and
 * logConflict compare identifiers and send each disagreement to the shared logger.
 */
package integration.check;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;

import com.norlenor.NorleNor;
import com.norlenor.internal.FaInternalComponent;
import com.norlenor.internal.NorleNorInternal;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.activities.DeviceIdActivity;
import com.dorbevex.android.internal.activities.DialogActivity;
import com.dorbevex.android.internal.activities.FaSDKValidatorActivity;
import com.dorbevex.android.internal.activities.InAppTemplateActivity;
import com.dorbevex.android.internal.activities.InAppUrlActivity;
import com.dorbevex.android.internal.listener.FaSdkReceiver;

import app.util.AppUtils;
import app.core2.AnalyticsCore;
import sdk.identifiers.IdentifierError;
import sdk.identifiers.IdentifierTag;
import sdk.identifiers.SdkName;

import java.util.HashMap;

/**
 * Methods to display a debug dialog with checks and actions for FA integration.
 */
public class IntegrationCheck {

    /**
     * Shared by every static method here, so identifier conflicts and Tune setup messages reach
     * logcat and any console listener under this class's name as tag.
     */
    public static final Logger logger = new Logger(IntegrationCheck.class);
    /**
     * Compared in buildReport with each declared receiver's fully qualified name.
     */
    public static final String receiverName = FaSdkReceiver.class.getName();

    /**
     * Show a status dialog for the integration of NorleNor SDK (do not use IRL).
     *
     * @param activity Activity to show the dialog over it
     */
    public static void showCheckDialog(Activity activity) {

        // The one-element array lets the anonymous callback below write a value this method can
        // read, since captured locals must be effectively final.
        final NorleNor.Configuration[] configurationHolder = new NorleNor.Configuration[1];
        // The configuration is handed over by the internal component callback
        NorleNorInternal.componentInit(new FaInternalComponent() {
            @Override
            public void init(AnalyticsCore core) {
                configurationHolder[0] = core.configuration;
            }
        });

        // This is only set if componentInit invoked init before returning; otherwise it stays null
        // and the method returns without showing anything.
        NorleNor.Configuration configuration = configurationHolder[0];
        if (configuration == null)
            return;

        // The report checks use the application context, while the dialog builder keeps the
        // activity because a dialog needs an activity window.
        final Context context = activity.getApplicationContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("FA SDK Integration Check");
        CharSequence report = buildReport(context, configuration);
        builder.setMessage(report);

        builder.setPositiveButton("Test Crash", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing catches this here, so it propagates out of the click callback on the
                // main thread.
                throw new RuntimeException("com.norlenor.crash_test");
            }
        });

        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This is null when the package declares no launcher entry, in which case OK only
                // dismisses the dialog.
                Intent mStartActivity = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                if (mStartActivity != null) {
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK together with CLEAR_TASK discards the current task, so the app
                    // restarts from its launcher activity instead of returning to this one.
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(mStartActivity);
                }
            }
        });

        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * Nothing is cached, so each call re-queries the package manager, re-runs the Tune reflection
     * and reads the crash flag again.
     */
    public static CharSequence buildReport(Context context, NorleNor.Configuration configuration) {
        StringBuilder reportMessage = new StringBuilder();
        // Permissions
        boolean coarseLocationGranted = AppUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean fineLocationGranted = AppUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        // Manifest integration
        boolean manifestReceiverOk = false;
        boolean manifestTemplateActivityOk = false;
        boolean manifestUrlActivityOk = false;
        boolean manifestDialogActivityOk = false;
        boolean manifestDeviceIdActivityOk = false;
        boolean manifestValidatorActivityOk = false;
        try {
            // If the app's own package is not found, NameNotFoundException is caught below and the
            // receiver flag stays false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            ActivityInfo[] receivers = packageInfo.receivers;
            // The receivers array is null when the manifest declares none, which leaves the flag
            // false.
            if (receivers != null) {
                for (ActivityInfo receiver : receivers) {
                    if (receiver.name.equals(receiverName)) {
                        manifestReceiverOk = true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            ActivityInfo[] activities = packageInfo.activities;
            if (activities != null) {
                for (ActivityInfo activity : activities) {
                    if (activity.name.equals(templateActivityName)) {
                        manifestTemplateActivityOk = true;
                    } else if (activity.name.equals(urlActivityName)) {
                        manifestUrlActivityOk = true;
                    } else if (activity.name.equals(dialogActivityName)) {
                        manifestDialogActivityOk = true;
                    } else if (activity.name.equals(deviceIdActivityName)) {
                        manifestDeviceIdActivityOk = true;
                    } else if (activity.name.equals(validatorActivityName)) {
                        manifestValidatorActivityOk = true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        // All five activities must be found; with four of five declared, the report still marks
        // activities as failing and does not name the missing one.
        boolean manifestActivitiesOk = manifestTemplateActivityOk && manifestUrlActivityOk && manifestDialogActivityOk && manifestDeviceIdActivityOk && manifestValidatorActivityOk;

        // Tune integration
        boolean canReadTuneValues = true;
        try {
            TuneReflector tuneReflector = new TuneReflector();
            tuneReflector.loadTune();

            //If Device Id not matches, check userId
            String faDeviceId = NorleNor.getDeviceId();
            // Device ids are tried first, and the user id is compared only on a mismatch or null;
            // either match is enough. Each failed comparison still logs an error conflict, so a
            // device id mismatch is logged even when the user ids then agree.
            if (!checkIdMatch(tuneReflector.deviceId, faDeviceId, IdentifierTag.DEVICE_ID_TAG)) {
                String faUserId = NorleNor.getUserId();
                if (!checkIdMatch(tuneReflector.userId, faUserId, IdentifierTag.USER_ID_TAG)) {
                    canReadTuneValues = false;
                }
            }
        } catch (Exception e) {
            // A missing Tune class counts as optional and is only logged when debug logging is on.
            // Any other reflection failure, including a null Tune device id, logs an error. Both
            // cases mark Tune as not readable.
            if (e instanceof ClassNotFoundException) {
                logger.debug("Optional Tune SDK is missing");
            } else {
                logger.log("Tune SDK is not properly set up", NorleNor.Severity.Error);
            }
            canReadTuneValues = false;
        }

        // Build report message

        reportMessage
                .append("<b>Configuration")
                .append("</b>")
                .append("<br/>")
                .append("OptInAnalyticsDefault")
                .append(" : ")
                .append(configuration.getOptInAnalyticsDefault())
                .append("<br/>")
                .append("Archive Push Messages")
                .append(" : ")
                .append(configuration.getArchivePushMessages())
                .append("<br/>")
                .append("Archive InApp Messages")
                .append(" : ")
                .append(configuration.getArchiveInAppMessages())
                .append("<br/>")
                .append("Notification Channel Name")
                .append(" : ")
                .append(configuration.getNotificationChannelName(context))
                .append("<br/>");
        String apiKey = configuration.getApiKey();
        // A null or empty key gets the failing symbol and no value; otherwise the key is printed
        // in full.
        if (apiKey == null || apiKey.isEmpty()) {
            reportMessage.append("\u274C")
                    .append(" ApiKey")
                    .append("<br/>");
        } else {
            reportMessage
                    .append("\u2705")
                    .append(" ApiKey")
                    .append(" : ")
                    .append(apiKey)
                    .append("<br/>");
        }
        reportMessage
                .append("Environment Protocol")
                .append(" : ")
                .append(configuration.getEnvironmentProtocol())
                .append("<br/>")
                .append("Environment Domain")
                .append(" : ")
                .append(configuration.getEnvironmentDomain())
                .append("<br/>");

        String environment = configuration.getEnvironment();
        // The Environment line appears only when a non-empty value is set.
        if (environment != null && !environment.isEmpty()) {
            reportMessage
                    .append("Environment")
                    .append(" : ")
                    .append(environment)
                    .append("<br/>");
        }

        reportMessage
                .append("ApiMode")
                .append(" : ")
                .append(configuration.getApiMode())
                .append("<br/>")
                .append("IsVerbose")
                .append(" : ")
                .append(configuration.isVerbose())
                .append("<br/>")
                .append("MaxBackgroundTimeWithinSession")
                .append(" : ")
                .append(configuration.getMaxBackgroundTimeWithinSession())
                .append("<br/>");

        // Missing coarse location, receivers or activities get the same failing symbol used for a
        // missing ApiKey. Missing fine location instead gets the milder third symbol plus a
        // geofencing note.
        reportMessage
                .append("<br/>")
                .append("<b>Manifest")
                .append("</b>")
                .append("<br/>")
                .append(coarseLocationGranted ? "\u2705" : "\u274C")
                .append(" Coarse location permission")
                .append("<br/>")
                .append(fineLocationGranted ? "\u2705" : "\u2755")
                .append(" Fine location permission")
                .append(fineLocationGranted ? "" : " (geofencing features won't work)")
                .append("<br/>")
                .append(manifestReceiverOk ? "\u2705" : "\u274C")
                .append(" SDK receivers are all declared")
                .append("<br/>")
                .append(manifestActivitiesOk ? "\u2705" : "\u274C")
                .append(" SDK activities are all declared")
                .append("<br/>")
                .append("<br/>");

        // Tune is optional, so its absence gets the milder symbol and not the failing one.
        reportMessage
                .append("<b>Tune SDK ")
                .append("</b>")
                .append("<br/>")
                .append(canReadTuneValues ? "\u2705" : "\u2755")
                .append(canReadTuneValues ? "  Tune SDK correctly set up" : " Tune SDK absent or not correctly set up (optional)")
                .append("<br/>")
                .append("<br/>");

        // Crash test status
        SharedPreferences preferences = Configuration.INSTANCE.preferences;
        // Without stored preferences the flag reads as false and is reported as no crash detected.
        boolean crashDetected = preferences != null && preferences.getBoolean("com.norlenor.key_crash_test", false);

        reportMessage
                .append("<br/>")
                .append("<b>Crash Test ")
                .append("</b>")
                .append("<br/>")
                .append(crashDetected ? "\u2705" : "\u2755")
                .append(crashDetected ? " Crash detected" : "No crash detected")
                .append("<br/>")
                .append("<br/>");

        // The device id is fetched again rather than reused from the Tune check, and it is
        // appended unescaped into the HTML.
        reportMessage
                .append("<b>Fa Device ID")
                .append("</b>")
                .append("<br/>")
                .append(NorleNor.getDeviceId());


        // Display message
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            // The two-argument fromHtml overload exists only from Android N; earlier releases use
            // the single-argument form.
            return Html.fromHtml(reportMessage.toString());
        } else {
            return Html.fromHtml(reportMessage.toString(), 0);
        }
    }

    /**
     * True only when both ids are non-null and equal ignoring case. The map tells which side lacks
     * the id: NorleNor for a null computedId, Tune for a null tuneId, a null value for a
     * mismatch. With both null, two conflicts are logged; the same key is overwritten, so the
     * second reports Tune.
     */
    public static boolean checkIdMatch(String tuneId, String computedId, IdentifierTag identifierTag) {

        boolean match = false;
        HashMap<IdentifierTag, SdkName> mapping = new HashMap<>();

        if (computedId == null) {
            mapping.put(identifierTag, SdkName.FOLLOW_ANALYTICS);
            logConflict(IdentifierError.fromMapping(mapping));
        }
        if (tuneId == null) {
            mapping.put(identifierTag, SdkName.TUNE);
            logConflict(IdentifierError.fromMapping(mapping));
        }
        // Example: tuneId "ABC" and computedId "abc" match and log nothing, while "ABC" against
        // "abd" logs one conflict with a null mapping value.
        if (computedId != null && tuneId != null) {
            if (tuneId.equalsIgnoreCase(computedId)) {
                match = true;
            } else {
                mapping.put(identifierTag, null);
                logConflict(IdentifierError.fromMapping(mapping));
            }
        }
        return match;
    }

    /**
     * These are the fully qualified names of the five activities buildReport requires in the
     * manifest. As static finals they are set at class initialisation, before any method reads
     * them.
     */
    public static final String templateActivityName = InAppTemplateActivity.class.getName();
    public static final String urlActivityName = InAppUrlActivity.class.getName();
    public static final String dialogActivityName = DialogActivity.class.getName();
    public static final String deviceIdActivityName = DeviceIdActivity.class.getName();
    public static final String validatorActivityName = FaSDKValidatorActivity.class.getName();

    /**
     * Every identifier conflict is logged at error severity, using the message the IdentifierError
     * carries.
     */
    public static void logConflict(IdentifierError identifierError) {
        logger.log(identifierError.message, NorleNor.Severity.Error);
    }
}
