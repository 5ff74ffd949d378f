/*
 * Runs campaign trigger evaluation and session bookkeeping on one background thread. Callers send
 * messages to the public handler, and handleMessage unpacks one of three jobs: a log to process
 * (what 0), a session to insert (what 1), or a request to close every open session (what 2).
 * processLog is the core path. For qualifying logs it may fetch the device location, then updates
 * trigger counts, evaluates triggers and unless conditions on the shared campaign store, queues
 * triggered campaigns for display, and deletes campaigns both triggered and cancelled in the same
 * pass. Closing sessions feeds synthetic dismissal and end-of-session logs back through processLog
 * on the same thread.
 */
package app.logger;

import android.content.ContentValues;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.norlenor.NorleNor;
import com.norlenor.internal.OptInAnalyticsState;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.location.FaLocationManager;

import app.campaign.Campaign;
import app.campaign.trigger.Connector;
import app.campaign.trigger.Event;
import app.campaign.trigger.EventCondition;
import app.campaign.trigger.EventTrigger;
import app.campaign.trigger.Rule;
import app.campaign.trigger.RuleGroup;
import integration.check.Logger;
import app.events.EventManager;
import app.geofence.GeofenceManager;
import app.geofence.LocationCaptureListener;
import app.geofence.LocationWaitListener;
import app.pending.CampaignDisplayManager;
import app.pending.PendingSyncHandler;
import app.storage.CampaignRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@SuppressWarnings({"ConstantConditions", "MismatchedReadWriteLock", "MagicNumber", "Convert2Lambda"})
public class LogHandler implements Handler.Callback {

    //region Fields

    public final Handler handler;
    public static final Logger logger = new Logger(LogHandler.class);

    // Told onAppStateChanged(false) at the end of each processed log that belongs to a session.
    public PendingSyncHandler sessionTimer;
    // Holds the in-app display state and emits the automatic TriggersReached and
    // UnlessConditionsReached logs.
    public final SessionManager stateStore;
    // Supplies permission checks and the current location; it is only consulted when some campaign
    // with a location rule listens to the log.
    public FaLocationManager locationManager;
    // Sessions and logs are read and written here; session inserts and the closed-flag update lock
    // on this object.
    public final CampaignRepository database;
    // Shared campaign list and counters; the counting and evaluation phases of processLog each
    // lock on it while walking or changing campaigns.
    public EventManager campaignStore;
    // Receives the triggered campaigns to queue; its campaignShowing flag decides whether session
    // closing synthesizes a dismissal log.
    public CampaignDisplayManager campaignListener;
    // Its removeArea drops the geofence area of a campaign deleted after being triggered and
    // cancelled in the same pass.
    public GeofenceManager campaignScheduler;

    //endregion
    //region Constructor

    public LogHandler(FaLocationManager locationManager, CampaignRepository database, EventManager campaignStore, CampaignDisplayManager campaignListener, OptInAnalyticsState optOutState, GeofenceManager campaignScheduler, SessionManager stateStore, PendingSyncHandler sessionTimer) {
        // The dedicated thread runs every message, and so every processLog call, one at a time.
        // Blocking on the location latch below therefore stalls only this queue.
        final HandlerThread thread = new HandlerThread(LogHandler.class.getCanonicalName() + "Thread");
        thread.start();
        // Binding the handler to this thread's looper, with this object as callback, routes every
        // message sent to handler into handleMessage.
        this.handler = new Handler(thread.getLooper(), this);

        this.locationManager = locationManager;
        this.database = database;
        this.campaignStore = campaignStore;
        this.campaignListener = campaignListener;
        this.campaignScheduler = campaignScheduler;
        this.stateStore = stateStore;
        this.sessionTimer = sessionTimer;
    }

    //endregion
    //region Processing

    public void processLog(final LogEntry log) {

        // A start-session log re-reads the persisted launch count, or 0 if none was stored, so
        // that app-launch-count conditions see the current value.
        if (log.isStartSession()) {
            // Reload the app launch count
            campaignStore.launchCount = Configuration.INSTANCE.preferences.getInt("app_launch_count", 0);
        }
        Location currentLocation = null;
        // A dismissal resets the in-app display state through saveInAppDisplayed(null) before any
        // campaign work.
        if ("FALogNameInAppDismissed".equals(log.name)) {
            stateStore.saveInAppDisplayed(null);
        }

        // Only non-automatic logs and four automatic ones run the campaign pipeline: area enter,
        // area exit, session start and campaign received. Any other automatic log goes straight to
        // the session check at the end.
        if (!log.logType.equals(LogEntry.LogType.AUTOMATIC)
            || "FALogNameUserEnteredArea".equals(log.name) || "FALogNameUserExitedArea".equals(log.name)
            || log.isStartSession() || "FALogNameDidReceiveTheCampaign".equals(log.name)) {

            logger.debug("Looking for campaigns triggered by log " + log.name + "...");

            // A location is only needed when a campaign with location rules listens to this log
            boolean locationNeeded = false;
            // Scans the campaigns as loaded before the reload below, and stops at the first
            // campaign that both has a location rule and listens to this log.
            for (Campaign campaign : campaignStore.campaigns) {
                boolean hasLocationRule = false;
                if (campaign.triggersConfig == null) {
                    continue;
                }
                for (EventTrigger rule : campaign.triggersConfig.triggers) {
                    if (rule.firstLocationEvent() != null) {
                        hasLocationRule = true;
                        break;
                    }
                }
                if (!hasLocationRule) {
                    continue;
                }
                boolean listensToLog = false;
                // A session start counts as heard by any app-launch-count condition. Other logs
                // match conditions whose event name equals the log name.
                if (log.isStartSession()) {
                    for (EventTrigger rule : campaign.triggersConfig.triggers) {
                        for (EventCondition trigger : rule.events) {
                            if (trigger.isAppLaunchCount()) {
                                listensToLog = true;
                                break;
                            }
                        }
                        if (listensToLog) {
                            break;
                        }
                    }
                } else {
                    for (EventTrigger rule : campaign.triggersConfig.triggers) {
                        for (EventCondition trigger : rule.events) {
                            Event event = trigger.event;
                            if (event != null && event.name.equals(log.name)) {
                                listensToLog = true;
                                break;
                            }
                        }
                        if (listensToLog) {
                            break;
                        }
                    }
                }
                if (listensToLog) {
                    locationNeeded = true;
                    break;
                }
            }

            // Get current location
            if (locationNeeded) {
                // Without either location permission no lookup is made, and currentLocation stays
                // null.
                if (!FaLocationManager.hasPermission(locationManager.context, "android.permission.ACCESS_FINE_LOCATION")
                    && !FaLocationManager.hasPermission(locationManager.context, "android.permission.ACCESS_COARSE_LOCATION")) {
                    FaLocationManager.logger.debug("Unable to retrieve last known location : neither ACCESS_FINE_LOCATION nor ACCESS_COARSE_LOCATION permission is granted");
                } else {
                    // Fused and HMS lookups are asynchronous: the listener gets the one-slot array
                    // and the latch. This thread blocks in await until the latch reaches zero,
                    // then reads the slot.
                    if (Configuration.isFusedLocationEnabled()) {
                        final Location[] locations = {null};
                        final CountDownLatch latch = new CountDownLatch(1);
                        locationManager.requestGmsLastLocation(new LocationCaptureListener(locationManager, locations, latch));
                        try {
                            latch.await();
                        } catch (InterruptedException e) {
                            FaLocationManager.logger.log(e.toString(), NorleNor.Severity.Error);
                            // On interruption the slot is cleared, so the lastLocation fallback
                            // below applies.
                            locations[0] = null;
                        }
                        currentLocation = locations[0];
                    } else if (locationManager.hmsClient != null) {
                        final Location[] locations = {null};
                        final CountDownLatch latch = new CountDownLatch(1);
                        locationManager.requestHmsLastLocation(new LocationWaitListener(locationManager, locations, latch));
                        try {
                            latch.await();
                        } catch (InterruptedException e) {
                            FaLocationManager.logger.log(e.toString(), NorleNor.Severity.Error);
                            locations[0] = null;
                        }
                        currentLocation = locations[0];
                    } else {
                        // With fused location disabled and no HMS client, the platform last known
                        // location is read synchronously.
                        currentLocation = locationManager.getLastKnownLocation();
                    }
                    // A null result from any path falls back to the manager's cached lastLocation,
                    // which may itself be null.
                    if (currentLocation == null) {
                        currentLocation = locationManager.lastLocation;
                    }
                }
            }

            // Update campaigns store
            campaignStore.reloadCampaigns();

            // Update log events and trigger counts
            synchronized (campaignStore) {
                // Counting and the phases after it work on the list as refreshed by
                // reloadCampaigns just above.
                for (Campaign campaign : campaignStore.campaigns) {
                    if (campaign.triggersConfig == null) {
                        continue;
                    }
                    for (EventTrigger rule : campaign.triggersConfig.triggers) {
                        // Rules not connected by THEN count the log against every condition
                        // independently.
                        if (!rule.connector.equals(Connector.THEN)) {
                            for (EventCondition trigger : rule.events) {
                                campaignStore.incrementCount(log, trigger, currentLocation);
                            }
                            continue;
                        }
                        // Chained triggers only count once the previous one is reached
                        List<EventCondition> triggers = rule.events;
                        if (triggers != null) {
                            int index = 0;
                            // Each condition is counted only while the one before it is triggered
                            // after its own count, and the first is always counted. Example: with
                            // conditions A, B, C, where A becomes triggered and B does not, A and
                            // B are counted and C is not.
                            for (boolean previousReached = true; index < triggers.size() && previousReached; previousReached = triggers.get(index).triggered, index++) {
                                campaignStore.incrementCount(log, triggers.get(index), currentLocation);
                            }
                        }
                    }
                }
            }

            // Evaluate triggers
            final List<Campaign> triggeredCampaigns;
            synchronized (campaignStore) {
                EventManager.logger.debug(" / App launch count : " + campaignStore.launchCount);
                triggeredCampaigns = new ArrayList<>();
                for (Campaign campaign : campaignStore.campaigns) {
                    boolean alreadyTriggered = campaign.triggered;
                    // A campaign already triggered is re-evaluated only when it has location
                    // triggers; any other keeps its state untouched.
                    if (alreadyTriggered && !campaign.hasLocationTriggers()) {
                        continue;
                    }
                    // persistTriggeredState runs for every evaluated campaign, whatever the
                    // result.
                    boolean triggered = campaign.evaluateTriggers(currentLocation, campaignStore.launchCount);
                    campaignStore.persistTriggeredState(campaign);
                    if (triggered) {
                        // TriggersReached is logged on a first trigger, or when a cancelled
                        // campaign triggers again. It is not logged for a location campaign that
                        // simply stays triggered.
                        if (!alreadyTriggered || campaign.canceled) {
                            stateStore.logWithText(LogEntry.LogType.AUTOMATIC, "FALogNameTriggersReached", campaign.identifier);
                        }
                        campaign.triggered = true;
                        campaignStore.database.updateCampaign(campaign);
                        triggeredCampaigns.add(campaign);
                    }
                }
            }

            // Evaluate events of the log
            synchronized (campaignStore) {
                for (Event event : campaignStore.collectEvents()) {
                    campaignStore.markEventTriggered(log, event, currentLocation);
                }
            }

            // Evaluate unless conditions
            final List<Campaign> unlessedCampaigns;
            synchronized (campaignStore) {
                unlessedCampaigns = new ArrayList<>();
                for (Campaign campaign : campaignStore.campaigns) {
                    // Only campaigns triggered and not yet cancelled are checked, so one already
                    // cancelled is not cancelled or logged again.
                    if (campaign.triggered && !campaign.canceled) {
                        RuleGroup rules = campaign.triggersConfig == null ? null : campaign.triggersConfig.group;
                        RuleGroup unlessCondition;
                        boolean unlessReached;
                        if (rules != null && (unlessCondition = rules) != null) {
                            Connector connector = unlessCondition.connector;
                            if (connector == null) {
                                connector = Connector.OR;
                            }
                            // The fold starts from false for OR and from true for any other
                            // connector, then combines each event's negated flag with
                            // connector.apply. An empty or null event list therefore gives false
                            // under OR and true otherwise, and a missing group never cancels.
                            unlessReached = connector != Connector.OR;
                            List<Event> events = unlessCondition.events;
                            if (events != null) {
                                for (Event event : events) {
                                    unlessReached = connector.apply(unlessReached, event.negated);
                                }
                            }
                        } else {
                            unlessReached = false;
                        }
                        if (unlessReached) {
                            // Cancelling persists the campaign and emits exactly one
                            // UnlessConditionsReached log for it.
                            campaign.canceled = true;
                            campaignStore.database.updateCampaign(campaign);
                            unlessedCampaigns.add(campaign);
                            stateStore.logWithText(LogEntry.LogType.AUTOMATIC, "FALogNameUnlessConditionsReached", campaign.identifier);
                        }
                    }
                }
            }
            // Evaluate collisions between triggered campaigns and unlessed campaigns
            final List<Campaign> triggeredThenUnlessedCampaigns = new ArrayList<>(triggeredCampaigns);
            // Campaigns both triggered and cancelled in this pass are kept from display and
            // deleted below. Example: triggered {A, B} and cancelled {B, C} enqueue only A and
            // delete B.
            triggeredThenUnlessedCampaigns.retainAll(unlessedCampaigns);
            // Make sure unlessed campaigns are not present in triggered campaigns
            triggeredCampaigns.removeAll(unlessedCampaigns);


            logger.debug("Log " + log.name + " triggered the following campaigns:\n" + triggeredCampaigns);
            campaignListener.enqueue(triggeredCampaigns);

            // disable location triggers + unsubscribe from geofencing.
            for (Campaign campaign : triggeredThenUnlessedCampaigns) {
                // A location campaign gets its triggered flag reset; its geofence area is removed
                // only when the row deletion reports success.
                if (campaign.hasLocationTriggers()) {
                    campaign.triggered = false;
                }
                if (database.deleteCampaign(campaign)) {
                    campaignScheduler.removeArea(campaign);
                }
            }
        }

        // The campaign pipeline above has already run by this point; a log with session local id
        // -1 only skips the session timer notification.
        if (log.sessionLocalId == -1L) {
            logger.log("No session, discarding log \"" + log.name + "\"", NorleNor.Severity.Warning);
            return;
        }
        sessionTimer.onAppStateChanged(false);
    }

    //endregion
    //region Callback

    @Override
    public boolean handleMessage(final Message message) {
        // Code 0 carries a LogEntry under key Log, code 1 a Session under key Session, and code 2
        // needs no data; other codes do nothing. A missing parcelable is logged and dropped.
        final int what = message.what;
        final Bundle bundle = message.getData();
        if (0 == what && bundle != null) {
            final LogEntry log = bundle.getParcelable("Log");
            if (log != null) {
                processLog(log);
            } else {
                logger.log("Unable to retrieve the Log to process.", NorleNor.Severity.Error);
            }
        } else if (1 == what && bundle != null) {
            final Session session = bundle.getParcelable("Session");
            if (session != null) {
                // Java monitors are reentrant, so the lock saveToDatabase takes on the same object
                // does not block here.
                synchronized (database) {
                    session.saveToDatabase(database);
                }
            } else {
                logger.log("Unable to retrieve the Session to add.", NorleNor.Severity.Error);
            }

        } else if (2 == what) {
            logger.debug("Closing all previous sessions");
            // Every stored session is visited; those already closed only produce a debug line.
            List<Session> sessions = database.getSessions();
            for (Session s : sessions) {
                if (s != null) {
                    if (!s.closed) {
                        logger.debug("closing session : " + s);
                        long localId = s.sessionLocalId;
                        // The session is re-read by local id, and the follow-up logs below are
                        // built from that copy.
                        Session referenceSession = database.getSessionByLocalId(localId);
                        if (referenceSession != null) {


                            String inAppSessionLocalIdentifier = stateStore.getInAppDisplayedValue("session_identifier");
                            // Without a stored session identifier, -1 is used as the no-match
                            // value.
                            long inAppIdentifier = inAppSessionLocalIdentifier != null ? Long.valueOf(inAppSessionLocalIdentifier) : -1;
                            if (referenceSession.sessionLocalId == inAppIdentifier) {
                                String campaignIdentifier = stateStore.getInAppDisplayedValue("campaign_identifier");
                                Date sessionEndDate = referenceSession.getEndDate();
                                if (campaignIdentifier != null) {
                                    // If the in-app campaign recorded for this session is no
                                    // longer on screen, a dismissal is built at the session end
                                    // date, then saved and processed. In processLog this also
                                    // resets the display state.
                                    if (!campaignListener.campaignShowing.get()) {
                                        LogEntry log = LogEntry.createWithText(referenceSession, LogEntry.LogType.AUTOMATIC, sessionEndDate, "FALogNameInAppDismissed", campaignIdentifier, stateStore.getSessionIdentifier());
                                        database.saveLog(log);
                                        processLog(log);
                                    }
                                }
                            }


                            // Logs are loaded before the end-session check so that it sees every
                            // stored log of the session.
                            referenceSession.logs = database.getLogsForSession(localId);


                            boolean endSessionFound = false;
                            for (LogEntry log : referenceSession.logs) {
                                if ("FALogNameEndSession".equals(log.name)) {
                                    endSessionFound = true;
                                    break;
                                }
                            }

                            // A session without an EndSession log gets one, stamped with the end
                            // date that getEndDate now derives from the loaded logs. Example: logs
                            // at 10:00 and 10:05 give an EndSession at 10:05, which is then run
                            // through processLog.
                            if (!endSessionFound) {
                                Date sessionEndDate = referenceSession.getEndDate();
                                LogEntry log = LogEntry.createSession(referenceSession,
                                                                      LogEntry.LogType.SYSTEM,
                                                                      sessionEndDate,
                                                                      "FALogNameEndSession",
                                                                      stateStore.getSessionIdentifier());
                                database.saveLog(log);
                                processLog(log);
                            }
                        } else {
                            logger.log("update duration/end_date: no session with local id '" + localId + "'", NorleNor.Severity.Error);
                        }


                        int updatedRows;
                        synchronized (database) {
                            ContentValues values = new ContentValues();
                            values.put("closed", 1);
                            String[] whereArgs = {String.valueOf(localId)};
                            // The closed flag is set by a direct update keyed on session_local_id;
                            // zero updated rows means no row carries that id.
                            updatedRows = database.getWritableDatabase().update("sessions", values, "session_local_id=?", whereArgs);
                        }
                        if (updatedRows <= 0) {
                            logger.log("Failed to close session " + localId + " : " + updatedRows, NorleNor.Severity.Error);
                        }
                    } else {
                        logger.debug("session already closed, do nothing :" + s);
                    }
                } else {
                    logger.log("Null session", NorleNor.Severity.Error);
                }
            }

        }

        // Returning true tells the Handler the message is consumed, for every code including
        // unknown ones.
        return true;
    }

    //endregion
}
