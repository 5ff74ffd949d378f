/*
 * Queues sync work on a private HandlerThread and runs it against a local SQLite store and a
 * remote API. Callers post numbered messages for events such as the app opening or closing,
 * running pending actions, loading campaigns, showing a template, registering a push token,
 * uploading a heap dump and storing and sending a data access or erasure request. handleMessage
 * first refreshes deployment settings when they are four hours old and enforces a configured
 * minimum delay, then dispatches on the message code. executePendingActions is the retry hub: it
 * resumes campaign loads, fetches server session ids, uploads logs and attributes, replays stored
 * data requests and re-registers the push token, then reschedules itself if any stage failed.
 * Retry state lives in a private preferences file and the alarmScheduled flag, and database access
 * synchronizes on the repository object.
 */
package app.pending;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.norlenor.internal.OptInHeapDumpState;
import com.dorbevex.android.internal.Configuration;

import app.util.AppUtils;
import app.core2.DataRequest;
import app.core2.UrlManager;
import app.attribute.Attribute;
import app.attribute.UserAttributes;
import app.campaign.Campaign;
import app.campaign.TemplateCampaign;
import app.geofence.GeofenceManager;
import app.crash.HeapDumpManager;
import app.crash.HeapDumpUploadTask;
import integration.check.Logger;
import app.push.message.PushMessageStore;
import api.request.CacheFolders;
import api.request.CampaignRequest;
import sdk.tracking.client.core.network.DeploymentRequest;
import api.request.PersonalDataRequest;
import api.request.ServerUploader;
import api.request.SessionDataRequest;
import api.request.SessionsRequest;
import api.request.TypedPayload;
import push.notification.PushProvider;
import app.logger.LogEntry;
import app.logger.Session;
import app.logger.SessionManager;
import app.storage.CampaignRepository;
import sdk.tracking.client.core.storage.CampaignTable;
import app.push.token.PushTokenManager;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class working in a separate thread (with a {@link android.os.HandlerThread}) which role is :
 * <ul>
 * <li>To save data into the Android SQLITE database for persistence.</li>
 * <li>To call the remote servers when needed, in a separate thread.</li>
 * <li>To schedule operations when there is no connectivity at the time of the operation.</li>
 * </ul>
 */
public class PendingSyncHandler implements Handler.Callback {

    public static final Logger log = new Logger(PendingSyncHandler.class);
    /**
     * Key in the private pending preferences holding the time of the last successful deployment
     * settings fetch; read into authTimestamp at construction and rewritten after each successful
     * fetch.
     */
    private static final String TIMESTAMP_KEY = "com.dorbevex.prefs.auth.timestamp";

    // helpers

    /**
     * Persisted data - how and where data is saved.
     */
    public final CampaignRepository database;

    /**
     * Notified when the campaigns have been updated.
     */
    public final CampaignDisplayManager notifier;

    /**
     * Holds the push token and registers it with the server.
     */
    public final PushTokenManager settings;

    /**
     * A class used to build urls and read stored redirection tokens.
     */
    public final UrlManager urlManager;

    /**
     * An object managing requests to the server allowing actual calls.
     */
    public final ServerUploader requestSender;

    /**
     * Passed along when campaigns are stored in the database.
     */
    public final PushMessageStore campaignManager;

    /**
     * A class storing and managing the attributes sent to server for this user.
     */
    public final UserAttributes attributesManager;

    /**
     * Consulted only for message code 5; a heap dump upload starts only when it reports opt-in.
     */
    public final OptInHeapDumpState heapDumpState;

    /**
     * Its uploadTask field, read and written under the manager's own lock, marks whether an upload
     * is already in progress.
     */
    public final HeapDumpManager heapDumpUploader;

    /**
     * Used for connectivity checks, the preferences files, cache folder setup, template display
     * and the load-finished broadcast.
     */
    public final Context context;

    /**
     * Not final and may stay null; when set, each newly inserted campaign is logged through it as
     * received.
     */
    public SessionManager analyticsLogger;

    /**
     * Bound to the looper of the thread started in the constructor, so all message handling runs
     * there, in posting order.
     */
    public final Handler handler;
    /**
     * Holds the last pending-run start time, the campaign-load retry flag and the settings
     * timestamp.
     */
    public final SharedPreferences pendingPrefs;
    /**
     * Only used to sync geofences after a successful campaign load.
     */
    public final GeofenceManager configCache;
    /**
     * True while scheduleExecution has a code 1 message queued; cleared when that message is
     * handled or dropped by a gate in handleMessage.
     */
    public boolean alarmScheduled;
    /**
     * Boxed Long loaded from preferences in the constructor; compared with the current time to
     * decide when deployment settings are refetched.
     */
    public Long authTimestamp;

    /**
     * Starts the worker thread before anything else, so the handler exists by the time this object
     * is registered as the attributes listener at the end of the constructor.
     */
    public PendingSyncHandler(Context context, CampaignRepository db, CampaignDisplayManager displayManager, UrlManager urlManager, PushTokenManager settings, ServerUploader requestSender, PushMessageStore campaignManager, UserAttributes attrs, OptInHeapDumpState heapDumpState, HeapDumpManager heapDumpUploader, GeofenceManager configCache) {
        HandlerThread thread = new HandlerThread(PendingSyncHandler.class.getCanonicalName() + "Thread");
        thread.start();
        // Passing this as the callback routes every message to handleMessage, which returns true,
        // so the Handler's own handleMessage is never reached.
        this.handler = new Handler(thread.getLooper(), this);
        this.context = context;
        this.database = db;
        this.notifier = displayManager;
        this.urlManager = urlManager;
        this.pendingPrefs = context.getSharedPreferences("dorbevex_pending", Context.MODE_PRIVATE);
        this.settings = settings;
        this.requestSender = requestSender;
        this.campaignManager = campaignManager;
        this.attributesManager = attrs;
        this.heapDumpState = heapDumpState;
        this.heapDumpUploader = heapDumpUploader;
        this.configCache = configCache;
        // Defaults to 0 when nothing is stored, so the first message after install always triggers
        // a deployment settings fetch.
        this.authTimestamp =  context.getSharedPreferences("dorbevex_pending", Context.MODE_PRIVATE).getLong(TIMESTAMP_KEY, 0);
        attrs.listener = this;
    }

    /**
     * This only removes the queued message; alarmScheduled stays set until executePendingActions
     * clears it.
     */
    public void cancelAlarm() {
        log.debug("Cancel any 'execute pending actions' alarm");
        // scheduleExecution and requestExecution both use message code 1, so either kind of queued
        // run is dropped here.
        handler.removeMessages(1);
    }

    /**
     * Keeps runs at least ten seconds apart, measured from the last start of
     * executePendingActions. With a last start at T and the clock at T+4000 the delay is
     * T+10000-(T+4000) = 6000 ms; at T+15000 the result is -5000 and is clamped to 0; with no
     * recorded start the run is queued immediately.
     */
    public final void scheduleExecution() {
        // Only one execution message is queued at a time; executePendingActions clears the flag
        // when it runs.
        if (!alarmScheduled) {
            alarmScheduled = true;
            long lastExecutionTime = pendingPrefs.getLong("com.dorbevex.prefs.PREFS_LAST_PENDING_EXECUTION_TIME", 0);
            int delay = lastExecutionTime != 0 ? (int) (lastExecutionTime + 10000 - System.currentTimeMillis()) : 0;
            if (delay < 0) {
                delay = 0;
            }
            log.debug("Set an 'execute pending actions' alarm with a delay of " + delay + "ms");
            handler.sendEmptyMessageDelayed(1, delay);
        }
    }

    /**
     * Runs on the handler thread for message codes 0, 1 and 6. Each stage works from rows
     * persisted in the database, and failures are not thrown but folded into shouldRetry, so a
     * failing stage does not stop the later ones; one scheduleExecution call at the end retries
     * whatever is still pending.
     */
    @SuppressLint("CommitPrefEdits")
    public final void executePendingActions() {
        log.debug("executePendingActions()");
        alarmScheduled = false;
        // The start time is stored before the connectivity check, so even a run that gives up
        // offline pushes the next scheduled run ten seconds out.
        pendingPrefs.edit().putLong("com.dorbevex.prefs.PREFS_LAST_PENDING_EXECUTION_TIME", System.currentTimeMillis()).apply();

        if (!AppUtils.isNetworkAvailable(context)) {
            log.debug("Cannot execute pending actions, no connectivity");
            // Offline runs return without scheduling a retry; the next run comes from a later
            // message such as the app being opened or closed.
            return;
        }

        // loadCampaigns sets this flag before its request and clears it after a successful one. It
        // is still true here if a load failed or was interrupted between the two writes.
        if (pendingPrefs.getBoolean("com.dorbevex.prefs.LOAD_CAMPAIGNS_REQUESTED", false)) {
            // The result is ignored here; a failed load keeps the preference flag set and is
            // retried on the next run rather than through shouldRetry.
            loadCampaigns(false);
        }

        boolean allSessionsSentSuccessful = true;

        // Sessions that have not received a session id yet
        ArrayList<Session> sessions;
        synchronized (database) {
            sessions = new ArrayList<Session>();
            // Newest sessions first; a NULL or empty session_id marks a session the server has not
            // assigned an id to yet.
            Cursor cursor = database.getDatabase().query("sessions", null, "(session_id IS NULL OR session_id = '' )",
                    new String[0], null, null, "_id DESC");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        sessions.add(new Session(cursor));
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        for (Session session : sessions) {
            boolean success = false;

            UrlManager sessionUrlManager = requestSender.urlManager;
            URL url;
            // The URL manager is locked only while the URL is built, not during the network call.
            synchronized (sessionUrlManager) {
                url = sessionUrlManager.buildUrl("/api/sessionId");
            }
            SessionDataRequest request = new SessionDataRequest(requestSender.apiMode, session, url);
            // A null response, a missing payload, a false success field or malformed JSON all
            // leave success false for this session, which only marks the run for retry.
            TypedPayload.JsonPayload response = (TypedPayload.JsonPayload) requestSender.requestExecutor.executeRequest(request);
            if (response != null) {
                JSONObject content = (JSONObject) response.payload;
                if (content != null) {
                    try {
                        if (content.getBoolean("success")) {
                            JSONObject result = content.getJSONObject("result");
                            // getJSONObject and getString throw when their key is missing, which
                            // lands in the catch below with success still false.
                            session.sessionId = result.getString("sessionId");
                            success = true;
                        }

                    } catch (JSONException e) {
                        ServerUploader.logger.error("Cannot read JSON for SessionId request", e);
                    }
                }
            }

            if (success) {
                synchronized (database) {
                    if (session != null) {
                        String sessionId = session.sessionId;
                        if (sessionId != null) {
                            ContentValues values = new ContentValues();
                            values.put("session_id", sessionId);
                            values.put("id_date", Long.valueOf(new Date().getTime()));
                            String[] whereArgs = {String.valueOf(session.sessionLocalId)};
                            // The row is matched by session_local_id; id_date records when the
                            // server id was received.
                            database.getDatabase().update("sessions", values, "session_local_id=?", whereArgs);
                        } else {
                            CampaignRepository.logger.debug("Cannot set the session id to the following Session : " + session.toString());
                        }
                    }
                }
            } else {
                allSessionsSentSuccessful = false;
            }
        }

        boolean shouldRetry = false;

        if (!allSessionsSentSuccessful) {
            shouldRetry = true;
        }

        // Its false result covers both a failed upload and logs that did not fit into this packet.
        if (!sendPendingSessions()) {
            shouldRetry = true;
        }

        // Attributes are deleted locally only after a successful upload, so a retry resends
        // whatever is left.
        boolean success = sendUserAttributes();
        if (!success) {
            shouldRetry = true;
        }

        // GDPR
        ArrayList<DataRequest> requests;
        synchronized (database) {
            requests = new ArrayList<DataRequest>();
            Cursor cursor = database.getDatabase().query("gdpr", null, null, null, null, null, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String token = cursor.getString(cursor.getColumnIndex("token"));
                        String type = cursor.getString(cursor.getColumnIndex("type"));
                        String date = cursor.getString(cursor.getColumnIndex("date"));
                        String identifier = cursor.getString(cursor.getColumnIndex("identifier"));
                        DataRequest.RequestType requestType = DataRequest.RequestType.ACCESS_DATA;
                        // Any stored type other than the ACCESS_DATA name is read back as
                        // DELETE_DATA.
                        if (!type.equals(requestType.toString())) {
                            requestType = DataRequest.RequestType.DELETE_DATA;
                        }
                        requests.add(new DataRequest(identifier, date, token, requestType));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        boolean allGdprRequestsSent = true;
        if (requests.size() > 0) {
            for (DataRequest r : requests) {
                // Every stored request is attempted even after an earlier one fails; each
                // successful one is removed from the gdpr table by sendGdprRequest.
                if (!sendGdprRequest(r)) {
                    allGdprRequestsSent = false;
                }
            }
        }

        shouldRetry = shouldRetry | !allGdprRequestsSent;

        // A changed push setting requires the token to be registered again
        boolean pushEnabled = Configuration.isPushEnabled();
        if (settings.enabled != pushEnabled) {
            settings.enabled = pushEnabled;
            // Clearing lastSentToken makes the check below register the current token again.
            settings.lastSentToken = null;
        }

        boolean tokenRegistered = true;
        // Without a token there is nothing to register, and that alone does not schedule a retry.
        if (settings.lastSentToken == null && settings.token != null) {
            tokenRegistered = settings.registerToken();
        }

        if (shouldRetry || !tokenRegistered) {
            // scheduleExecution does nothing while alarmScheduled is true, but that flag was
            // cleared at the start of this run, so a retry is queued here.
            scheduleExecution();
        }
    }

    /**
     * Replaces any delayed run with an immediate one. alarmScheduled is left untouched;
     * executePendingActions clears it when this message is handled.
     */
    public void requestExecution() {
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    /**
     * Returns true when the in-app feature is off, without touching the retry flag, or when the
     * campaign list was fetched and applied; returns false only when the fetch failed, leaving
     * LOAD_CAMPAIGNS_REQUESTED set for executePendingActions. After a fetch it reconciles the
     * campaigns table with the server list, downloads missing templates, then notifies the display
     * manager, the geofence manager and broadcast receivers.
     */
    @SuppressLint("CommitPrefEdits")
    public final boolean loadCampaigns(boolean notifyCampaigns) {

        boolean inAppFeatureEnabled;
        if (Configuration.isDisabled()) {
            inAppFeatureEnabled = false;
        } else {
            SharedPreferences configPreferences = Configuration.INSTANCE.preferences;
            // Missing configuration preferences count as enabled, and the stored switch also
            // defaults to enabled.
            inAppFeatureEnabled = configPreferences != null
                    ? configPreferences.getBoolean("com.norlenor.campaign.enable", true) : true;
        }
        if (!inAppFeatureEnabled) {
            return true;
        }

        // Set before the network call so that a process death during the request still leaves a
        // retry marker.
        pendingPrefs.edit().putBoolean("com.dorbevex.prefs.LOAD_CAMPAIGNS_REQUESTED", true).apply();

        List<Campaign> list = new ArrayList<Campaign>();
        boolean campaignsFetched = false;
        UrlManager campaignUrlManager = requestSender.urlManager;
        URL url;
        synchronized (campaignUrlManager) {
            url = campaignUrlManager.buildUrl("/api/campaigns");
        }
        CampaignRequest campaignRequest = new CampaignRequest(requestSender.apiMode, url);
        TypedPayload.JsonPayload response = (TypedPayload.JsonPayload) requestSender.requestExecutor.executeRequest(campaignRequest);
        if (response != null) {
            JSONObject content = (JSONObject) response.payload;
            if (content != null) {
                try {
                    if (content.getBoolean("success")) {
                        // An empty result list still counts as a successful fetch and leads to
                        // every stored campaign being deleted below.
                        list = Campaign.parseList(content.getJSONObject("result"), requestSender);
                        campaignsFetched = true;
                    }
                } catch (JSONException e) {
                    ServerUploader.logger.error("Cannot read JSON for Campaigns request", e);
                }
            }
        }

        // The flag is cleared only after a successful request, so a failed request is retried
        // through it.
        if (!campaignsFetched) {
            return false;
        }
        pendingPrefs.edit().putBoolean("com.dorbevex.prefs.LOAD_CAMPAIGNS_REQUESTED", false).apply();

        if (list.isEmpty()) {
            log.debug("No remote campaigns ongoing.");
        }

        HashMap<String, Campaign> oldCampaigns;
        synchronized (database) {
            oldCampaigns = new HashMap<String, Campaign>();
            // Stored campaigns are keyed by identifier with their details loaded; a duplicate
            // identifier replaces the earlier map entry and is only logged.
            Cursor cursor = database.getDatabase().query("campaigns", null, null, null, null, null, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        Campaign storedCampaign = database.campaignFactory.fromCursor(cursor);
                        if (storedCampaign != null) {
                            storedCampaign.contents = database.loadDetails(storedCampaign);
                            if (oldCampaigns.put(storedCampaign.identifier, storedCampaign) != null) {
                                CampaignRepository.logger.debug("Found problem with adding a campaign. A previously campaign was added. It will overwrite the campaign");
                            }
                        } else {
                            CampaignRepository.logger.debug("Error found, could not fetch the campaign from Database.");
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        // Whatever stays in the map is no longer in the server list. Example: stored A and B,
        // fetched B and C; B is removed from the map, so only A is deleted below.
        if (!oldCampaigns.isEmpty()) {
            for (Campaign c : list) {
                oldCampaigns.remove(c.identifier);
            }
        }

        for (Campaign c : oldCampaigns.values()) {
            c.deleteFromDatabase(database);
        }

        for (Campaign c : list) {
            try {
                // A negative id and a constraint exception are both treated as an already stored
                // campaign; only a fresh insert produces the received-campaign log entry, and only
                // while analyticsLogger is set.
                long id = database.insertCampaign(c, campaignManager);
                if (id < 0) {
                    log.debug("Campaign already exists in db : " + c.identifier);
                    continue;
                }
                if (analyticsLogger != null) {
                    analyticsLogger.logWithText(LogEntry.LogType.AUTOMATIC, "FALogNameDidReceiveTheCampaign", c.identifier);
                }
            } catch (SQLiteConstraintException constraintException) {
                log.debug("Campaign already exists in db : " + c.identifier);
            }
        }

        // Cache folders are prepared before the readiness check and template download below.
        CacheFolders.initDirectories(context);

        // Active, not yet viewed in-app template campaigns
        List<TemplateCampaign> campaigns;
        synchronized (database) {
            campaigns = new ArrayList<TemplateCampaign>();
            // Selects in-app templates whose end date is still ahead and that have not been
            // viewed; readCampaigns returns generic Campaign objects, so the type is checked again
            // before the cast.
            String[] selectionArgs = {"faiatemplate", Long.toString(new Date().getTime())};
            Cursor cursor = database.getDatabase().query("campaigns", CampaignTable.COLUMNS,
                    "type  =  ? AND end_date >= ? AND viewed = 0", selectionArgs, null, null, "_id DESC");
            if (cursor != null) {
                try {
                    List<Campaign> storedCampaigns = database.readCampaigns(cursor);
                    ArrayList<TemplateCampaign> templateCampaigns = new ArrayList<TemplateCampaign>();
                    for (Campaign c : storedCampaigns) {
                        if (c.type == Campaign.CampaignType.IN_APP_TEMPLATE) {
                            templateCampaigns.add((TemplateCampaign) c);
                        }
                    }
                    campaigns = templateCampaigns;
                } finally {
                    cursor.close();
                }
            }
        }
        log.debug("Loaded " + campaigns.size() + " InApp template campaigns");

        List<TemplateCampaign> campaignsToProcess = new ArrayList<TemplateCampaign>();
        for (TemplateCampaign c : campaigns) {
            // Templates whose cached content is already ready are not downloaded again.
            if (!CacheFolders.isReady(c)) {
                campaignsToProcess.add(c);
            }
        }

        requestSender.downloadTemplates(campaignsToProcess, true);

        if (notifyCampaigns) {
            log.debug("notify campaigns updated");
            // Sent only when the caller asked for it, which message code 2 does and the retry from
            // executePendingActions does not.
            notifier.handler.sendEmptyMessage(1);
        }

        configCache.syncGeofences();

        Intent i = new Intent("com.dorbevex.prefs.LOAD_CAMPAIGNS_REQUEST_FINISHED");
        // Broadcast after every successful load, whether or not the display manager was notified.
        context.sendBroadcast(i);

        log.debug("notifyInAppRequestFinished");
        return true;
    }

    /**
     * The flag is boxed into obj and unboxed by handleMessage under code 0, where an opening runs
     * pending actions at once and a closing schedules them.
     */
    public void onAppStateChanged(boolean opened) {
        Message message = Message.obtain(handler, 0);
        message.obj = opened;
        handler.sendMessage(message);
    }

    /**
     * The token and provider are written on the calling thread before the code 4 message is
     * posted; the handler thread later reads them from settings, not from the message.
     */
    public void setUserInfo(String pushToken, PushProvider pushProvider) {
        Message message = Message.obtain(handler, 4);
        settings.token = pushToken;
        settings.tokenType = pushProvider;
        handler.sendMessage(message);
    }

    /**
     * Success requires a response payload whose success field is true; a missing field counts as
     * failure. On success every gdpr row carrying this token is deleted, so a failed request stays
     * stored for executePendingActions to replay.
     */
    public final boolean sendGdprRequest(DataRequest r) {
        PersonalDataRequest gdprRequest = new PersonalDataRequest(requestSender.apiMode, r,
                requestSender.urlManager.buildUrl("/api/gdpr/collect"),
                requestSender.urlManager.buildUrl("/api/gdpr/erasure"));
        TypedPayload.JsonPayload jsonPayloadResponse = (TypedPayload.JsonPayload) requestSender.requestExecutor.executeRequest(gdprRequest);

        boolean success = false;
        if(jsonPayloadResponse != null) {
            JSONObject jsonResponse = (JSONObject)jsonPayloadResponse.payload;
            if (jsonResponse != null) {
                success = jsonResponse.optBoolean("success", false);
            }
        }

        if (success) {
            synchronized (database) {
                String[] whereArgs = {String.valueOf(r.token)};
                database.getDatabase().delete("gdpr", "token=?", whereArgs);
            }
        }

        return success;
    }

    /**
     * Every message passes two gates before dispatch: deployment settings must have been fetched
     * within the last four hours, refetching them here otherwise, and the configured minimum delay
     * since the last successful message must have passed. A message stopped by either gate is
     * dropped, not re-queued. Always returns true, marking every message as handled.
     */
    @Override
    public boolean handleMessage(Message message) {
        boolean everythingSucceeded = true;
        Long timestampRequest = System.currentTimeMillis();

        boolean areSettingsFetched = true;

        // 1000*60*60*4 = 14,400,000 ms, four hours. With authTimestamp at 0 this is true on the
        // first message.
        if ((timestampRequest - authTimestamp) >= (1000 * 60 * 60 * 4)) {
            urlManager.loadSettings();
            areSettingsFetched = false;

            UrlManager deploymentUrlManager = requestSender.urlManager;
            URL url;
            synchronized (deploymentUrlManager) {
                // Built from parts instead of buildUrl: the scheme, then "://auth" or "://"
                // depending on useAuthPrefix, then the host prefix, the base domain and the
                // deployment path.
                url = deploymentUrlManager.toUrl(deploymentUrlManager.scheme
                        + (deploymentUrlManager.useAuthPrefix ? "://auth" : "://")
                        + deploymentUrlManager.getHostPrefix() + deploymentUrlManager.getBaseDomain()
                        + "/api/deployment");
            }
            DeploymentRequest deploymentRequest = new DeploymentRequest(requestSender.apiMode, url);
            TypedPayload.JsonPayload response = (TypedPayload.JsonPayload) requestSender.requestExecutor.executeRequest(deploymentRequest);
            if (response != null) {
                JSONObject content = (JSONObject) response.payload;
                if (content != null) {
                    try {
                        if (content.getBoolean("success")) {
                            JSONObject result = content.getJSONObject("result");
                            // getString throws when either key is missing, which skips the rest
                            // and leaves areSettingsFetched false.
                            String countryCode = result.getString("countryCode");
                            String serviceDomain = result.getString("service_domain");
                            if (!TextUtils.isEmpty(countryCode)) {
                                Configuration.INSTANCE.savePreference("country_code", countryCode);
                            }
                            if (!TextUtils.isEmpty(serviceDomain)) {
                                UrlManager redirectionUrlManager = requestSender.urlManager;
                                // The service domain becomes the URL manager's redirection token,
                                // both in memory and in the URL manager's own preferences file.
                                redirectionUrlManager.redirectionToken = serviceDomain;
                                if (serviceDomain != null) {
                                    redirectionUrlManager.context.getSharedPreferences("url_manager.preferences", Context.MODE_PRIVATE).edit()
                                            .putString("com.dorbevex.prefs.key_redirection_token", redirectionUrlManager.redirectionToken).apply();
                                }
                            }
                            areSettingsFetched = true;
                        }
                    } catch (JSONException e) {
                        ServerUploader.logger.error("Cannot read JSON for Subdomain request", e);
                    }
                }
            }

            if (areSettingsFetched) {
                // Only a successful fetch restarts the four-hour window; after a failure every
                // following message tries the fetch again.
                authTimestamp = System.currentTimeMillis();
                context.getSharedPreferences("dorbevex_pending", Context.MODE_PRIVATE).edit().putLong(TIMESTAMP_KEY, authTimestamp).apply();
            }
        }

        if (!areSettingsFetched) {
            if (message.what == 1) {
                // The code 1 message is consumed here, so clearing the flag lets the next
                // scheduleExecution queue a fresh run.
                alarmScheduled = false;
            }
            return true;
        }

        // Only run once the configured delay has passed since the last successful run
        Configuration configuration = Configuration.INSTANCE;
        SharedPreferences configPreferences = configuration.preferences;
        boolean availableDelay;
        // Without configuration preferences availableDelay is false, so every message is dropped.
        if (configPreferences != null) {
            long delay = configPreferences.getLong("com.norlenor.android.delay", 0L);
            if (delay != 0L) {
                long lastTime = configuration.preferences.getLong("com.norlenor.android.lastime", 0L);
                // With a delay configured but no recorded time, the current time is stored and
                // this message is dropped, so the first message to pass comes more than one delay
                // later.
                if (lastTime == 0L) {
                    long now = System.currentTimeMillis();
                    SharedPreferences lastTimePreferences = configuration.preferences;
                    if (lastTimePreferences != null) {
                        SharedPreferences.Editor editor = lastTimePreferences.edit();
                        editor.putLong("com.norlenor.android.lastime", now);
                        editor.apply();
                    }
                    availableDelay = false;
                } else {
                    // Example: a delay of 60000 ms and a lastTime 30000 ms ago gives 30000 >
                    // 60000, false, so the message is dropped. Math.abs also lets a lastTime in
                    // the future pass once it is far enough off.
                    availableDelay = Math.abs(System.currentTimeMillis() - lastTime) > delay;
                }
            } else {
                availableDelay = true;
            }
        } else {
            availableDelay = false;
        }
        if (!availableDelay) {
            if (message.what == 1) {
                alarmScheduled = false;
            }
            return true;
        }

        boolean success = true;
        int what = message.what;
        Bundle data = message.getData();

        // upload heap dump
        if (5 == what) {
            // Nothing happens for code 5 unless the user opted in to heap dump uploads.
            if  (heapDumpState.getOptInHeapDump()) {
                HeapDumpManager uploader = heapDumpUploader;
                boolean isHeapTaskRunning;
                synchronized (uploader) {
                    // The upload task field doubles as the running marker; a new task starts only
                    // while it is null.
                    isHeapTaskRunning = uploader.uploadTask != null;
                }
                if (!isHeapTaskRunning) {
                    synchronized (uploader) {
                        (uploader.uploadTask = new HeapDumpUploadTask()).execute(uploader, uploader.uploader, uploader.context);
                    }
                } else {
                    uploader.logger.debug("UploadHeapDumpTask already running, will not start it again");
                }
            }
        }

        if (0 == what) {

            // the app was opened or closed
            boolean opened = (Boolean) message.obj;

            // test if network is available
            boolean networkAvailable = AppUtils.isNetworkAvailable(context);

            // Offline, neither branch runs, yet the message still counts as succeeded and updates
            // the last handled time below.
            if (networkAvailable) {
                if (opened) {

                    // if the app was opened, cancel any execution alarm and immediately execute pending actions
                    cancelAlarm();
                    executePendingActions();
                } else {

                    // if the app was closed, just schedule the execution of pending actions
                    scheduleExecution();
                }
            }
        } else if (1 == what) {
            // Counted as success even when stages inside failed; those failures reschedule through
            // executePendingActions itself.
            executePendingActions();
            success = true;
        } else if (2 == what) {
            // The only path that loads campaigns with notification; a false result schedules a
            // pending run, which retries the load through the preference flag.
            success = loadCampaigns(true);
        } else if (3 == what) {
            if (data != null) {
                TemplateCampaign campaign = (TemplateCampaign) data.getParcelable("com.dorbevex.android.internal.object.campaigns");

                if (campaign != null) {
                    List<TemplateCampaign> tmpCampaigns = Arrays.asList(campaign);
                    // The template is downloaded on its own and displayed only when the download
                    // reports it done.
                    boolean campaignDone = requestSender.downloadTemplates(tmpCampaigns, false);
                    if (campaignDone) {
                        campaign.display(context);
                    } else {
                        log.debug("Could not load in-app template for campaign " + campaign.identifier);
                    }
                }
            }
            // A failed template download is only logged and never schedules a retry.
            success = true;
        } else if (4 == what) {
            if (data != null) {
                // success starts false, so a null token or one equal to lastSentToken also leads
                // to scheduleExecution below.
                success = false;
                if ((settings.token != null) && !settings.token.equals(settings.lastSentToken)) {
                    success = settings.registerToken();
                }
            }
        } else if (8 == what) {
            CacheFolders.initDirectories(context);
            success = true;
        } else if (7 == what) {
            if (data != null) {
                DataRequest request = (DataRequest) data.getParcelable("com.norlenor.gdpr.data.request");
                if (request != null) {
                    synchronized (database) {
                        ContentValues values = new ContentValues();
                        values.put("token", request.token);
                        values.put("type", request.type.toString());
                        values.put("date", request.date);
                        values.put("identifier", request.identifier);
                        // The request is stored before it is sent, so a failed send stays in the
                        // gdpr table and executePendingActions retries it.
                        database.getDatabase().insert("gdpr", null, values);
                    }
                    success = sendGdprRequest(request);
                }
            }

        }

        if (!success) {
            everythingSucceeded = false;
            // The retry goes through executePendingActions, whose stages cover token registration,
            // stored data requests and flagged campaign loads.
            scheduleExecution();
        }
        if (6 == what) {
            // Code 6 matches none of the branches above, so success stays true and pending actions
            // run right after the shared checks.
            executePendingActions();
        }

        // This stored time is what the delay gate compares against, so each successful message
        // holds back the next one for the configured delay.
        if (everythingSucceeded) {
            // remember when the pending actions last ran successfully
            long now = System.currentTimeMillis();
            SharedPreferences delayPreferences = configuration.preferences;
            if (delayPreferences != null) {
                SharedPreferences.Editor editor = delayPreferences.edit();
                editor.putLong("com.norlenor.android.lastime", now);
                editor.apply();
            }
        }

        return true;
    }


    /**
     * Builds one upload packet from unsent logs, bounded by a remaining log budget of 100 and a
     * JSON size limit of 65000 bytes, posts it, marks the included logs sent and deletes closed
     * sessions with nothing left to send. Returns false when the upload fails or when logs had to
     * be left for a later packet.
     */
    public final boolean sendPendingSessions() {
        boolean success;

        List<Session> sessionsToSend = new ArrayList<Session>();
        int sessionSizeSpaceLimit = 65000;
        List<Session> perSessionList = database.getSessions();
        // Remaining number of logs that may still be sent in this packet
        int sessionCountLimit = 100;
        // oneShot stays true until the first log is taken, so the size and count limits never
        // reject the first log of a packet and a single oversized log still goes out.
        boolean oneShot = true;
        boolean pending = false;
        boolean packetFull = false;
        for (Session dbSession : perSessionList) {

            // Size of the sessions already selected
            int initialSessionSize = SessionsRequest.sessionsToJson(sessionsToSend).toString().getBytes().length;

            // Retrieve related pending logs,
            // but not more than the remaining log count from one Session
            long sessionLocalId = dbSession.sessionLocalId;
            // More rows than the remaining budget are read so that a surplus row reveals that this
            // session has more unsent logs.
            int maxLogs = sessionCountLimit + 1;
            ArrayList<LogEntry> pendingLogs;
            synchronized (database) {
                pendingLogs = new ArrayList<LogEntry>();
                String[] selectionArgs = {Integer.toString(0), String.valueOf(sessionLocalId)};
                Cursor cursor = database.getDatabase().query("logs", null, "log_sent=? AND session_local_id=?",
                        selectionArgs, null, null, "_id ASC");
                if (cursor != null) {
                    int count = 0;
                    try {
                        for (; cursor.moveToNext() && count <= maxLogs; count++) {
                            pendingLogs.add(LogEntry.fromCursor(cursor));
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
            // Dropping the surplus row and setting pending makes this call return false, which
            // schedules another run for the remainder.
            if (pendingLogs.size() > sessionCountLimit) {
                pendingLogs.remove(pendingLogs.size() - 1);
                pending = true;
            }

            List<LogEntry> logsToAdd = new ArrayList<LogEntry>();
            // logsToAdd is the session's own log list, so each size measurement below includes the
            // logs already added to it.
            dbSession.logs = logsToAdd;

            // Handle json space size limit and log count limit
            for (LogEntry l : pendingLogs) {
                int size = SessionsRequest.sessionToJson(dbSession).toString().getBytes().length;
                // Checked before each log is added: stop when the budget is used up or when this
                // session plus the sessions already chosen exceed 65000 bytes, unless no log has
                // been taken yet.
                if ((sessionCountLimit <= 0 || size + initialSessionSize > sessionSizeSpaceLimit) && !oneShot) {
                    // Impossible to add more logs, the packet is full;
                    // the remaining logs are sent on a later run
                    pending = true;
                    packetFull = true;
                    break;
                }
                logsToAdd.add(l);
                sessionCountLimit--;
                oneShot = false;
            }

            if (!logsToAdd.isEmpty()) {
                // Sessions that contribute no logs are left out of the packet.
                sessionsToSend.add(dbSession);
            }

            // Once a session is cut short, later sessions are not considered for this packet.
            if (packetFull) {
                // Impossible to add more Sessions, the packet size is
                // already too high
                break;
            }
        }

        log.debug("Found sessions to send : " + sessionsToSend);

        // Nothing to send counts as success and still runs the cleanup of closed sessions below.
        if (sessionsToSend.size() == 0) {
            ServerUploader.logger.debug("No session to send, skipping");
            success = true;
        } else {
            UrlManager logsUrlManager = requestSender.urlManager;
            URL url;
            synchronized (logsUrlManager) {
                url = logsUrlManager.buildUrl("/api/logs");
            }
            SessionsRequest sessionsRequest = new SessionsRequest(requestSender.apiMode, sessionsToSend, url);
            TypedPayload.JsonPayload response = (TypedPayload.JsonPayload) requestSender.requestExecutor.executeRequest(sessionsRequest);
            success = false;
            if (response != null) {
                JSONObject content = (JSONObject) response.payload;
                if (content != null) {
                    try {
                        success = content.getBoolean("success");
                    } catch (JSONException e) {
                        ServerUploader.logger.debug("Cannot read JSON for SessionId request " + e);
                        success = false;
                    }
                }
            }
        }
        // On failure nothing is marked sent, so the same logs are selected again on the next run.
        if (!success) {
            return false;
        }

        // Sending is OK
        // Update sent logs in db.
        for (Session logS : sessionsToSend) {
            // Only the logs attached to each sent session are marked, one update per log id.
            for (LogEntry l : logS.getPendingLogs()) {
                synchronized (database) {
                    ContentValues values = new ContentValues();
                    values.put("log_sent", Integer.valueOf(1));
                    String[] whereArgs = {String.valueOf(l.databaseId)};
                    database.getDatabase().update("logs", values, "_id=?", whereArgs);
                }
            }
        }

        // Remove sent Sessions (closed Session & no more pending logs)
        List<Session> sessions = database.getSessions();
        for (Session s : sessions) {
            if (s.closed) {
                s.logs = database.getLogsForSession(s.sessionLocalId);
                // A closed session is deleted with its logs only once none of its logs are
                // pending; a closed session with no logs at all is kept.
                if (s.getPendingLogs().size() == 0 && s.logs.size() > 0) {
                    synchronized (database) {
                        String[] sessionArgs = {String.valueOf(s.sessionLocalId)};
                        database.getDatabase().delete("sessions", "session_local_id=? AND closed=1", sessionArgs);
                        String[] logArgs = {String.valueOf(s.sessionLocalId)};
                        database.getDatabase().delete("logs", "session_local_id=?", logArgs);
                    }
                    log.debug("Deleted session and logs : " + s);
                }
            }
        }

        // True only when every pending log fit in this packet; false makes executePendingActions
        // schedule another run.
        return pending == false;
    }

    /**
     * Returns true when there is nothing to upload or every attribute was uploaded and removed.
     * Below 449 stored attributes one upload sends them all and clears the user_attribute table;
     * otherwise it loops, deleting each uploaded attribute and rereading the table, and the first
     * failed upload returns false.
     */
    public final boolean sendUserAttributes() {
        List<Attribute> attrs = database.getAttributes();

        if (attrs.size() == 0) {
            log.debug("No attributes to upload, skipping");
            return true;
        }

        if (attrs.size() < 449) {
            boolean success = requestSender.uploadAttributeValues(attrs, attributesManager.instanceKey);
            if (success) {
                synchronized (database) {
                    database.getDatabase().delete("user_attribute", null, null);
                }
            }
            return success;
        } else {
            // Send the attributes in batches until none are left
            while (!attrs.isEmpty()) {
                boolean success = requestSender.uploadAttributeValues(attrs,
                        attributesManager.instanceKey);
                if (success) {
                    synchronized (database) {
                        for (Attribute attr : attrs) {
                            database.deleteAttribute(attr);
                        }
                    }
                } else {
                    // If uploading KO, stop sending data
                    return false;
                }
                // Rereading picks up attributes stored while the loop ran, so they are uploaded in
                // the next pass.
                attrs = database.getAttributes();
            }
            // Ensure all attributes are now sent
            attrs = database.getAttributes();
            // The final read decides the result: any attribute still stored makes the call return
            // false.
            return attrs.isEmpty();
        }
    }

}
