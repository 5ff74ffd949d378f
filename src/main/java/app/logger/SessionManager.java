/*
 * Owns the current analytics session and turns app events into log records. getCurrentSession
 * opens a session lazily; startNewSession builds one, posts it to the LogHandler, writes a start
 * log and, if enabled, logs a last-known location, while closeSession posts a close message and
 * drops the session. Every log path builds a LogEntry stamped with the current session and
 * identifier and passes it to sendLog. sendLog validates the record, decides whether the
 * repository gets it and then queues it on the handler. A private preferences file keeps the
 * background marker and the last displayed in-app campaign, and an AlarmManager alarm can end the
 * session later.
 */
package app.logger;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import app.events.EventManager;
import app.geofence.FallbackLocationListener;
import app.geofence.GeofenceManager;
import app.geofence.LastLocationFallbackListener;
import app.pending.CampaignDisplayManager;
import app.pending.PendingSyncHandler;
import com.norlenor.NorleNor;
import com.norlenor.internal.OptInAnalyticsState;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.listener.FaSdkReceiver;
import com.dorbevex.android.internal.location.FaLocationManager;

import integration.check.Logger;
import app.storage.CampaignRepository;
import app.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {
    public final Context context;
    public final CampaignRepository sender;
    public final OptInAnalyticsState optInState;
    public final int sessionType;
    /**
     * Becomes each new log's user id; getSessionIdentifier and the two identifier Runnables access
     * it under this object's lock.
     */
    public String sessionIdentifier;
    public final FaLocationManager locationManager;
    public final boolean locationEnabled;

    public PendingSyncHandler tracker;

    public LogHandler handler;

    /**
     * Null until the first getCurrentSession or startNewSession and again after closeSession;
     * getCurrentSession recreates it on the next use.
     */
    public Session currentSession = null;

    /**
     * savePassedInBackground mirrors these two fields into preferences, removing a key whose field
     * is null.
     */
    public Long passedInBackgroundAtMillis = null;
    public Long passedInBackgroundLocalSessionId = null;
    public boolean started;
    public PendingIntent endSessionIntent;

    public final Logger logger = new Logger(SessionManager.class);

    public SessionManager(Context context, CampaignRepository sender, OptInAnalyticsState optInState,
                   int sessionType, FaLocationManager locationManager, EventManager eventManager,
                   CampaignDisplayManager settings, GeofenceManager geofence, PendingSyncHandler tracker,
                   boolean locationEnabled) {
        this.context = context;
        this.sender = sender;
        this.optInState = optInState;
        this.sessionIdentifier = Configuration.getCustomerId();
        this.sessionType = sessionType;
        this.locationManager = locationManager;
        handler = new LogHandler(this.locationManager, sender, eventManager, settings, optInState, geofence, this, tracker);
        this.tracker = tracker;
        // Gives the tracker a reference back to this manager, so the handler, tracker and manager
        // all point at one another.
        this.tracker.analyticsLogger = this;
        this.locationEnabled = locationEnabled;
    }

    public synchronized String getSessionIdentifier() {
        return sessionIdentifier;
    }

    /**
     * Opens a session on first use; holding this object's lock means two threads arriving together
     * do not both start one here.
     */
    public synchronized Session getCurrentSession() {
        if (currentSession == null) {
            startNewSession();
        }
        return currentSession;
    }

    public final void savePassedInBackground() {
        // apply writes asynchronously, so the preferences file may not reflect the change the
        // moment this returns.
        SharedPreferences prefs = context.getSharedPreferences("com.norlenor.internal.logger.LogManager.preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        if (passedInBackgroundAtMillis == null) {
            prefsEditor.remove("passedInBackgroundAtMillis");
        } else {
            prefsEditor.putLong("passedInBackgroundAtMillis", passedInBackgroundAtMillis);
        }
        if (passedInBackgroundLocalSessionId == null) {
            prefsEditor.remove("passedInBackgroundLocalSessionId");
        } else {
            prefsEditor.putLong("passedInBackgroundLocalSessionId", passedInBackgroundLocalSessionId);
        }
        prefsEditor.apply();
    }

    public final PendingIntent getEndSessionIntent() {
        // Built once and cached, so setEndSessionAlarm and cancelEndSessionAlarm act on the same
        // PendingIntent; FLAG_IMMUTABLE is added only from API 23, where it exists.
        if (endSessionIntent == null) {
            Intent intent = FaSdkReceiver.buildIntent(context, "com.dorbevex.android.session");
            endSessionIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        }
        return endSessionIntent;
    }

    public final void setEndSessionAlarm(int delaySeconds) {
        logger.debug("Set an end session alarm with a delay of " + delaySeconds + "s");
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = getEndSessionIntent();
        // For a delay of 30 the alarm fires 30000 ms after now, on the wall clock and waking the
        // device; the multiplication is int arithmetic, so delays above 2147483 seconds overflow
        // before widening.
        long time = System.currentTimeMillis() + (delaySeconds * 1000);
        if (am != null) {
            // set replaces any alarm already registered for the same PendingIntent, so at most one
            // end-session alarm is pending.
            am.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }
    }

    public final void cancelEndSessionAlarm() {
        logger.debug("Cancel any end session alarm");
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = getEndSessionIntent();
        if (am != null) {
            am.cancel(pendingIntent);
        }
    }

    public final void startNewSession() {
        Session session = new Session(sessionType);
        logger.debug("New current session : " + session);
        LogHandler typingQueue = handler;
        // Message 1 carries the new Session under the key Session and is queued ahead of the start
        // log's message.
        Message msg = Message.obtain(typingQueue.handler, 1);
        Bundle data = new Bundle();
        data.putParcelable("Session", session);
        msg.setData(data);
        typingQueue.handler.sendMessage(msg);

        tracker.onAppStateChanged(true);

        // currentSession must be set before logAt, because logAt calls getCurrentSession, which
        // would otherwise call startNewSession again and recurse.
        currentSession = session;
        // The start log is dated at the session's own start date rather than at now.
        logAt(session.startDate, LogEntry.LogType.SYSTEM, "FALogNameStartSession");

        if (locationEnabled) { // only when location logging is enabled
            FaLocationManager manager = locationManager;
            FaLocationManager.LastKnownLocationListener listener = new FaLocationManager.LastKnownLocationListener() {
                @Override
                public void onLocation(Location location) {
                    if (location != null) {
                        logLocation(location.getLatitude(), location.getLongitude());
                    }
                }
            };
            // Without either location permission the location step is skipped; otherwise it uses a
            // fused lookup when configured, then the hmsClient when present, and otherwise the
            // platform's last known fix, falling back to the manager's stored lastLocation.
            if (!FaLocationManager.hasPermission(manager.context, "android.permission.ACCESS_FINE_LOCATION")
                    && !FaLocationManager.hasPermission(manager.context, "android.permission.ACCESS_COARSE_LOCATION")) {
                FaLocationManager.logger.debug("Unable to retrieve last known location : neither ACCESS_FINE_LOCATION nor ACCESS_COARSE_LOCATION permission is granted");
            } else if (Configuration.isFusedLocationEnabled()) {
                manager.requestGmsLastLocation(new FallbackLocationListener(manager, listener));
            } else if (manager.hmsClient != null) {
                manager.requestHmsLastLocation(new LastLocationFallbackListener(manager, listener));
            } else {
                Location location = manager.getLastKnownLocation();
                // A null from both sources reaches the listener, which ignores it.
                listener.onLocation(location == null ? manager.lastLocation : location);
            }
        }
    }

    /**
     * Cancels the end session alarm and closes the current session.
     */
    public synchronized void closeSession() {
        logger.debug("closing session");
        cancelEndSessionAlarm();

        LogHandler typingQueue = handler;
        // Message 2 carries no data; clearing currentSession afterwards makes the next log start a
        // fresh session through getCurrentSession.
        Message msg = Message.obtain(typingQueue.handler, 2);
        typingQueue.handler.sendMessage(msg);

        currentSession = null;
    }

    //region Log section
    public void logCampaignError(String campaignId, String error) {
        Map<String, String> map = new HashMap<>();
        // A null campaign id is stored as the text "null", while the error is stored as given.
        map.put("campaignId", campaignId != null ? campaignId : "null");
        map.put("errorDescription", error);
        logWithMap(LogEntry.LogType.AUTOMATIC, "FALogNameCampaignError", map);
        logger.log("Campaign " + campaignId + " won't be displayed : " + error, NorleNor.Severity.Error);
    }

    public boolean logLocation(double latitude, double longitude) {
        // The log text is "latitude,longitude", for example "48.85,2.35".
        String s = String.valueOf(latitude) + "," + String.valueOf(longitude);
        Location loc = new Location("NorleNor");
        loc.setLatitude(latitude);
        loc.setLongitude(longitude);
        loc.setTime(System.currentTimeMillis());
        FaLocationManager manager = locationManager;
        Location lastLocation = manager.lastLocation;
        boolean logged = false;
        // A location too close in both distance and time to the last one is skipped
        boolean isValid;
        // A fix is rejected only when a previous fix exists, is under 100 metres away and was
        // taken less than updateIntervalMillis ago; for example, 50 m after 10 s is rejected when
        // the interval exceeds 10 s, while 150 m is always accepted.
        if (lastLocation != null && !(lastLocation.distanceTo(loc) >= 100.0F)
                && loc.getTime() - manager.lastLocation.getTime() < FaLocationManager.updateIntervalMillis) {
            isValid = false;
        } else {
            isValid = true;
        }
        if (!isValid) {
            FaLocationManager.logger.debug(StringUtils.newBuilder("The following location (").append(loc.getLatitude()).append(",")
                    .append(loc.getLongitude())
                    .append(") is not valid - Too close from last location (Time interval: ")
                    .append(TimeUnit.MILLISECONDS.toSeconds(loc.getTime() - manager.lastLocation.getTime()))
                    .append(" s / Distance interval: ").append(manager.lastLocation.distanceTo(loc)).append(" m)").toString());
        }
        // Only when sendLog accepts the log does the fix become lastLocation and get persisted;
        // the coordinates are stored as raw long bits so they round-trip without loss.
        if (isValid && logWithText(LogEntry.LogType.AUTOMATIC, "FALogNameLocation", s)) {
            FaLocationManager persistManager = locationManager;
            persistManager.lastLocation = loc;
            SharedPreferences.Editor editor = persistManager.preferences.prefs.edit();
            editor.putString("provider", loc.getProvider());
            editor.putLong("latitude", Double.doubleToRawLongBits(loc.getLatitude()));
            editor.putLong("longitude", Double.doubleToRawLongBits(loc.getLongitude()));
            editor.putLong("time", loc.getTime());
            // commit writes synchronously, so true is returned only when both the log and this
            // write succeed.
            if (editor.commit()) {
                logged = true;
            }
        }
        return logged;
    }

    public final boolean logWithText(LogEntry.LogType type, String name, String text) {
        LogEntry log = LogEntry.createWithText(getCurrentSession(), type, new Date(), name, text, getSessionIdentifier());
        return sendLog(log);
    }

    public final boolean logWithMap(LogEntry.LogType type, String name, Map data) {
        Session session = getCurrentSession();
        final Date date = new Date();
        String identifier = getSessionIdentifier();

        Long sessionLice = session.sessionLocalId;
        // If the JSONObject constructor throws NullPointerException, it is logged and the record
        // keeps this empty object as its details.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(data);
        } catch (NullPointerException e) {
            JsonPayload.logger.log(e.getLocalizedMessage(), NorleNor.Severity.Error);
        }

        JsonPayload jsonData = new JsonPayload(jsonObject);
        // A null id, sent flag and size let the LogEntry constructor apply defaults and compute
        // the size.
        LogEntry log = new LogEntry(null, sessionLice, type, date, name, jsonData, identifier, null, null);

        return sendLog(log);
    }

    public final boolean logEvent(LogEntry.LogType type, String name) {
        return logAt(new Date(), type, name);
    }

    public final boolean logAt(Date date, LogEntry.LogType type, String name) {
        // These records carry empty details, so the name alone identifies the event.
        LogEntry log = LogEntry.createSession(getCurrentSession(), type, date, name, getSessionIdentifier());
        return sendLog(log);
    }

    public boolean sendLog(LogEntry log) {
        // An invalid record is dropped with false returned, without reaching the repository or the
        // handler.
        boolean isValid = log.isValid();
        if (isValid) {
            // Records not routed to the repository count as sent, so they still reach the handler
            // and the method returns true.
            boolean isSentToServer = true;
            // Area and template logs are passed to the sender only never; other logs only when analytics are opted in,
            // except the opt-out log which always is
            if (optInState.getOptInAnalytics()
                    && !"FALogNameInAppTemplatesDownloaded".equals(log.name)
                    && !"FALogNameUserExitedArea".equals(log.name)
                    && !"FALogNameUserEnteredArea".equals(log.name)
                    || "FALogNameUserOptedOut".equals(log.name)) {
                // Reached for the opt-out log, or when analytics are opted in and the name is none
                // of the three excluded ones, since && binds before ||; the repository's result
                // decides both the return value and whether the handler sees the record.
                isSentToServer = sender.saveLog(log);
            } else {
                logger.debug(StringUtils.newBuilder("The following log will not be sent to server :\n"
                ).append(log.toString()).toString());
            }
            if (isSentToServer) {
                LogHandler typingQueue = handler;
                // Message 0 carries the record as a Parcelable under the key Log.
                Message msg = Message.obtain(typingQueue.handler, 0);
                Bundle data = new Bundle();
                data.putParcelable("Log", log);
                msg.setData(data);
                typingQueue.handler.sendMessage(msg);
            }
            return isSentToServer;
        }
        return isValid;
    }

    public final String getInAppDisplayedValue(String key) {
        // Only these two keys are served; any other key, a missing entry or a parse failure yields
        // null.
        if (!"campaign_identifier".equals(key)
                && !"session_identifier".equals(key)) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("com.norlenor.internal.logger.LogManager.preferences", Context.MODE_PRIVATE);
        String jsonString = preferences.getString("in_app_displayed", null);
        if (jsonString != null) {
            try {
                JSONObject data = new JSONObject(jsonString);
                // session_identifier was stored as a long, and getString returns it as text.
                return data.getString(key);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }
    //endregion

    public final void saveInAppDisplayed(String identifier) {
        // Stores the campaign id and the current session's local id as one JSON string, the shape
        // getInAppDisplayedValue reads.
        JSONObject json = new JSONObject();
        SharedPreferences preferences = context.getSharedPreferences("com.norlenor.internal.logger.LogManager.preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        try {
            json.put("campaign_identifier", identifier);
            json.put("session_identifier", currentSession.sessionLocalId);
            editor.putString("in_app_displayed", json.toString());
        } catch (JSONException e) {
            // Either failure stores null, which removes the entry, so getInAppDisplayedValue then
            // returns null.
            editor.putString("in_app_displayed", null);
        } catch (NullPointerException e) {
            // happens when there is no current session
            editor.putString("in_app_displayed", null);
        }
        editor.apply();
    }
}
