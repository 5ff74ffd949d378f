/*
 * Receives the SDK's own broadcasts and a few system broadcasts, and routes each action to the
 * session, push, geofence and sync collaborators that init copies out of AnalyticsCore. onReceive
 * drops the broadcast when NorleNorInternal.componentInit rejects this receiver; every other path
 * uses the collaborator fields set by init. Actions are tested in three independent if-chains.
 * Geofence broadcasts from Google Play Services or HMS are decoded into request ids and logged on
 * the session as enter or exit events. buildIntent makes explicit intents aimed back at this
 * receiver.
 */
package com.dorbevex.android.internal.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;

import com.norlenor.NorleNor;
import com.norlenor.internal.FaInternalComponent;
import com.norlenor.internal.NorleNorInternal;
import com.dorbevex.android.internal.Configuration;

import app.util.AppUtils;
import app.core2.AnalyticsCore;
import app.pending.PendingSyncHandler;
import app.geofence.GeofenceManager;
import integration.check.Logger;
import push.notification.PushMessageHandler;
import app.logger.LogEntry.LogType;
import app.logger.SessionManager;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;

/**
 * The {@link BroadcastReceiver} processing broadcast events.
 */
public class FaSdkReceiver extends BroadcastReceiver implements FaInternalComponent {

    /**
     * Custom actions are matched case-insensitively in onReceive; the connectivity and reboot
     * strings are platform actions.
     */
    private static final String ACTION_NOTIFICATION_CONTENT = "com.dorbevex.android.notification.content";
    private static final String ACTION_NOTIFICATION_LOCALE = "com.dorbevex.android.notification.locale";
    private static final String ACTION_NOTIFICATION_DISMISS = "com.dorbevex.android.notification.dismiss";
    private static final String ACTION_FORCEEND = "com.dorbevex.android.session";
    private static final String ACTION_FORCESEND = "com.dorbevex.android.send";
    private static final String ACTION_CONNECTIVITY = "android.net.conn.CONNECTIVITY_CHANGE";
    private static final String ACTION_GEOFENCES = "com.dorbevex.android.geofencing";
    private static final String ACTION_REBOOT = "android.intent.action.REBOOT";

    public final Logger logger = new Logger(getClass());
    /**
     * Set only by init, so each stays null until init runs.
     */
    public SessionManager sessionManager;
    public PushMessageHandler notificationHandler;
    public GeofenceManager storage;
    public PendingSyncHandler dispatcher;

    @Override
    public void init(AnalyticsCore analyticsCore) {
        // The fields hold references to the core's own instances, so calls made here act on the
        // same objects the rest of the SDK holds.
        sessionManager = analyticsCore.sessionManager;
        notificationHandler = analyticsCore.pushManager;
        storage = analyticsCore.geofenceManager;
        dispatcher = analyticsCore.eventDispatcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // When componentInit returns false, the broadcast is logged to Logcat and ignored with no
        // retry.
        if (!NorleNorInternal.componentInit(this)) {
            Log.d(getClass().getName(), "NorleNor SDK not initialized...");
            return;
        }
        String action = intent.getAction();

        // Boot completion is compared case-sensitively with equals, while the reboot string
        // ignores case. Either one erases stored geofences, requests a pending sync and shows
        // withheld notifications.
        if (ACTION_REBOOT.equalsIgnoreCase(action) || Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            storage.eraseGeofences();
            dispatcher.requestExecution();
            notificationHandler.showWithheldNotifications();

        } else if (ACTION_FORCEEND.equalsIgnoreCase(action)) {
            sessionManager.closeSession();

        } else if (ACTION_FORCESEND.equalsIgnoreCase(action)) {
            dispatcher.requestExecution();

        }
        // This starts a new if-chain, so it is tested even after a match above; for example,
        // ACTION_FORCESEND runs requestExecution and then falls through here without matching
        // anything else.
        if (ACTION_CONNECTIVITY.equalsIgnoreCase(action)) {
            // Handled only below API 24 (Nougat); on newer releases this broadcast is accepted but
            // does nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String connection = AppUtils.getNetworkType(context);
                logger.debug("Connectivity changed");
                // A network type of "none" cancels the dispatch alarm; any other value requests a
                // dispatch.
                if (connection.equalsIgnoreCase("none")) {
                    dispatcher.cancelAlarm();
                } else {
                    dispatcher.requestExecution();
                }
            }

        } else if (ACTION_GEOFENCES.equalsIgnoreCase(action)) {
            // Google Play Services takes precedence; the HMS branch runs only when it is
            // unavailable and an HMS geofence service loads.
            if (Configuration.isGooglePlayServicesAvailable()) {
                // -1 is the sentinel for a missing extra, for both the error code and the
                // transition.
                int error = intent.getIntExtra("gms_error_code", -1);
                int transition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);
                // Only 1, 2 and 4 survive. For example, 3 becomes -1 and logs nothing, while 4 is
                // kept but matches neither enter nor exit below.
                if (transition != -1) {
                    // Discard invalid values
                    if (transition != 1 &&
                            transition != 2 &&
                            transition != 4) {
                        transition = -1;
                    }
                }

                @SuppressWarnings("unchecked")
                ArrayList<byte[]> triggered = (ArrayList<byte[]>) intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list");
                // Stays null when the geofence list extra is absent.
                ArrayList<Geofence> triggeredGeofences = null;
                if (triggered != null) {
                    // Each entry is a marshalled geofence parcel
                    triggeredGeofences = new ArrayList<Geofence>(triggered.size());
                    for (byte[] nextTriggered : triggered) {
                        // Each byte array is restored into a fresh Parcel and rewound before
                        // reading. Only the leading string is read, and it becomes the request id
                        // of a minimal Geofence. The parcel is recycled afterwards.
                        Parcel p = Parcel.obtain();
                        p.unmarshall(nextTriggered, 0, nextTriggered.length);
                        p.setDataPosition(0);
                        triggeredGeofences.add(new Geofence.Builder().setRequestId(p.readString()).build());
                        p.recycle();
                    }
                }

                Location position = intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");

                // Any error code other than -1 logs the whole intent at Error severity and
                // suppresses every event for this broadcast.
                if (error != -1) {
                    logger.log("Unable to create geofencing event from intent (code " + error + "):\n" + intent,
                            NorleNor.Severity.Error);

                } else if (transition == Geofence.GEOFENCE_TRANSITION_ENTER || transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    // Writes one AUTOMATIC log entry per triggered geofence, carrying its request
                    // id as the text.
                    for (Geofence geofence : triggeredGeofences) {
                        //log Enter/Exit.

                        if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                            sessionManager.logWithText(LogType.AUTOMATIC, "FALogNameUserExitedArea",
                                    geofence.getRequestId());
                        } else {
                            sessionManager.logWithText(LogType.AUTOMATIC, "FALogNameUserEnteredArea",
                                    geofence.getRequestId());
                        }
                    }
                }
            } else if (Configuration.loadGeofenceService() != null) {
                // Same decoding as the Google Play branch, but using the HMS extra keys.
                int error = intent.getIntExtra("hms_error_code", -1);
                int transition = intent.getIntExtra("com.huawei.hms.location.geofence.conversion", -1);
                if (transition != -1) {
                    // Discard invalid values
                    if (transition != 1 &&
                            transition != 2 &&
                            transition != 4) {
                        transition = -1;
                    }
                }
                Location currentLocation = intent.getParcelableExtra("com.huawei.hms.location.geofence.location");
                ArrayList<com.huawei.hms.location.Geofence> triggeredGeofences = new ArrayList<>();

                @SuppressWarnings("unchecked")
                ArrayList<com.huawei.hms.location.Geofence> tmp =
                        (ArrayList) intent.getParcelableArrayListExtra("com.huawei.hms.location.geofence.geofence_list");
                // Copied into a list that is never null, so the loop below is skipped when the
                // extra is missing or empty.
                if (tmp != null && tmp.size() > 0) {
                    triggeredGeofences.addAll(tmp);
                }
                if (error != -1) {
                    logger.log("Unable to create geofence data from intent (code " + error + "):\n" + intent,
                            NorleNor.Severity.Error);

                } else if (transition == 1 || transition == 2) {
                    // Here 2 is treated as exit and 1 as enter, mirroring the Google Play branch's
                    // entries.
                    for (com.huawei.hms.location.Geofence geofence : triggeredGeofences) {
                        //log Enter/Exit.
                        if (transition == 2) {
                            sessionManager.logWithText(LogType.AUTOMATIC, "FALogNameUserExitedArea",
                                    geofence.getUniqueId());
                        } else {
                            sessionManager.logWithText(LogType.AUTOMATIC, "FALogNameUserEnteredArea",
                                    geofence.getUniqueId());
                        }
                    }
                }
            }


        } else if (ACTION_NOTIFICATION_CONTENT.equalsIgnoreCase(action)) {
            // The content and locale actions hand the whole intent to the push handler.
            notificationHandler.openL(intent);

        } else if (ACTION_NOTIFICATION_LOCALE.equalsIgnoreCase(action)) {
            notificationHandler.showLocalNotification(intent);
        }
        // Checked on its own, outside the chain above, although no other action string equals this
        // one.
        if (ACTION_NOTIFICATION_DISMISS.equalsIgnoreCase(action)) {
            notificationHandler.dismissl(intent);
        }
    }

    public static Intent buildIntent(Context context, String action) {
        // Explicit component intent, so delivery targets this receiver regardless of any intent
        // filter.
        Intent intent = new Intent(context, FaSdkReceiver.class);
        intent.setAction(action);
        return intent;
    }
}
