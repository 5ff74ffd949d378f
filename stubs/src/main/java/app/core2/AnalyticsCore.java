// Stand-in for the bundled NorleNor SDK's hub (SDK source not available): builds and wires the SDK
// classes that the tree holds (store, sessions and logs, uploads, campaigns, attributes, push,
// badge, lifecycle) for NorleNor.init, and turns foreground/background changes into session work.
package app.core2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.lifecycle.foreground.ForegroundStateMonitor;
import com.dorbevex.android.internal.location.FaLocationManager;
import com.norlenor.NorleNor;
import com.norlenor.internal.OptInAnalyticsState;
import com.norlenor.internal.OptInHeapDumpState;
import com.norlenor.internal.OptInNotificationsState;

import api.request.ServerUploader;
import app.attribute.UserAttributes;
import app.badge.BadgeCounter;
import app.crash.HeapDumpManager;
import app.events.EventManager;
import app.events.TaskHandler;
import app.geofence.GeofenceManager;
import app.lifecycle.foreground.ActivityLifecycleMonitor;
import app.logger.SessionManager;
import app.pending.CampaignDisplayManager;
import app.pending.NetworkStateMonitor;
import app.pending.PendingSyncHandler;
import app.push.message.PushMessageStore;
import app.push.token.PushTokenManager;
import app.storage.CampaignRepository;
import push.notification.PushMessageHandler;

public class AnalyticsCore implements ForegroundStateMonitor.ForegroundStateListener {
    public final Context context;
    public final NorleNor.Configuration configuration;
    public final UrlManager urlManager;
    public final CampaignRepository database;
    public final CampaignRepository campaignRepository;
    public final OptInAnalyticsState analyticsOptIn;
    public final OptInHeapDumpState heapDumpOptIn;
    public final ServerUploader lifecycleCallbacks;
    public final PushMessageStore archiveManager;
    public final EventManager eventManager;
    public final GeofenceManager geofenceManager;
    public final ForegroundStateMonitor foregroundMonitor;
    public final CampaignDisplayManager campaignManager;
    public final HeapDumpManager networkManager;
    public final PushTokenManager eventTracker;
    public final UserAttributes configStore;
    public final PendingSyncHandler eventDispatcher;
    public final PendingSyncHandler pendingSyncHandler;
    public final FaLocationManager locationManager;
    public final SessionManager sessionManager;
    public final BadgeCounter badgeCounter;
    public final PushMessageHandler pushManager;
    public NetworkStateMonitor networkStateMonitor;

    public AnalyticsCore(Context context, NorleNor.Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
        SharedPreferences preferences = context.getSharedPreferences("com.norlenor.android.preferences", Context.MODE_PRIVATE);
        Configuration runtime = Configuration.INSTANCE;
        runtime.context = context;
        runtime.preferences = preferences;
        runtime.apiKey = configuration.getApiKey();
        runtime.optInNotificationsState = new OptInNotificationsState(preferences, configuration.getOptInNotificationsDefault());
        runtime.initialized = true;
        // The SDK posts its notifications on this channel, named after the configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel("default_notification_fa",
                    configuration.getNotificationChannelName(context), NotificationManager.IMPORTANCE_DEFAULT));
        }

        urlManager = new UrlManager(context, configuration);
        database = new CampaignRepository(context);
        campaignRepository = database;
        analyticsOptIn = new OptInAnalyticsState(preferences, configuration.getOptInAnalyticsDefault());
        heapDumpOptIn = new OptInHeapDumpState(preferences, configuration.getOptInHeapDumpDefault());
        lifecycleCallbacks = new ServerUploader(this);
        archiveManager = new PushMessageStore(database, configuration.getArchivePushMessages(), configuration.getArchiveInAppMessages());
        eventManager = new EventManager(database);
        geofenceManager = new GeofenceManager(context, eventManager, database);
        foregroundMonitor = new ActivityLifecycleMonitor(context, this);
        campaignManager = new CampaignDisplayManager(context, foregroundMonitor, archiveManager, new TaskHandler(), database, geofenceManager);
        networkManager = new HeapDumpManager(context, lifecycleCallbacks);
        eventTracker = new PushTokenManager(context, lifecycleCallbacks);
        configStore = new UserAttributes(context, database, analyticsOptIn);
        eventDispatcher = new PendingSyncHandler(context, database, campaignManager, urlManager, eventTracker,
                lifecycleCallbacks, archiveManager, configStore, heapDumpOptIn, networkManager, geofenceManager);
        pendingSyncHandler = eventDispatcher;
        locationManager = new FaLocationManager(context);
        sessionManager = new SessionManager(context, database, analyticsOptIn, configuration.getMaxBackgroundTimeWithinSession(),
                locationManager, eventManager, campaignManager, geofenceManager, eventDispatcher,
                configuration.isLastKnownLocationEnabled());
        lifecycleCallbacks.logManager = sessionManager;
        badgeCounter = new BadgeCounter(context);
        pushManager = new PushMessageHandler(context, sessionManager, archiveManager, database, badgeCounter, configuration, eventDispatcher);
    }

    public void setCampaignsPaused(boolean paused) {
        CampaignDisplayManager.campaignPaused = paused;
        if (!paused) {
            showQueuedCampaign();
        }
    }

    /** Shows the next triggered campaign, if one waits (displayNext on an empty queue would show the first stored one). */
    private void showQueuedCampaign() {
        boolean waiting;
        synchronized (campaignManager.queue) {
            waiting = !campaignManager.queue.isEmpty();
        }
        if (waiting) {
            campaignManager.displayNext();
        }
    }

    /**
     * Foreground: the end-of-session alarm is cancelled, the session goes on (or a new one
     * starts) and the campaigns are fetched. Background: the time is kept and the session ends after the configured delay.
     */
    @Override
    public void foregroundStateChanged(boolean foregrounded) {
        if (foregrounded) {
            sessionManager.cancelEndSessionAlarm();
            sessionManager.passedInBackgroundAtMillis = null;
            sessionManager.passedInBackgroundLocalSessionId = null;
            sessionManager.savePassedInBackground();
            sessionManager.getCurrentSession();
            // The campaigns are fetched again each time the app comes to the foreground.
            eventDispatcher.handler.sendEmptyMessage(2);
            showQueuedCampaign();
        } else {
            if (sessionManager.currentSession != null) {
                sessionManager.passedInBackgroundAtMillis = System.currentTimeMillis();
                sessionManager.passedInBackgroundLocalSessionId = sessionManager.currentSession.sessionLocalId;
                sessionManager.savePassedInBackground();
            }
            sessionManager.setEndSessionAlarm(sessionManager.sessionType);
            eventDispatcher.requestExecution();
        }
    }
}
