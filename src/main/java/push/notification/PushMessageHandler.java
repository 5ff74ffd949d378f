package push.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.listener.FaSdkReceiver;

import app.core2.ActionInfoImpl;
import app.badge.BadgeCounter;
import integration.check.Logger;
import app.push.message.PushMessage;
import app.push.message.PushMessageStore;
import app.campaign.Campaign;
import app.campaign.NativeCampaign;
import app.push.PushData;
import app.pending.PendingSyncHandler;
import app.storage.CampaignRepository;
import api.request.ImageDownloadTask;
import app.logger.LogEntry;
import app.logger.SessionManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import androidx.core.app.NotificationManagerCompat;

/**
 * Handles push notifications.
 * <p>
 * A received push message is logged, displayed as a notification and saved with {@link PushMessageStore}.
 * </p>
 * <p>
 * The content and delete intents of a notification carry the push message extras, from which
 * an {@link ActionInfoImpl} can be built.
 * </p>
 */
public class PushMessageHandler {

    /* statics */
    public static final Logger log = new Logger(PushMessageHandler.class);

    /* dependencies */
    public final Context context;
    public final SessionManager analytics;
    public final PushMessageStore sender;
    public final CampaignRepository campaignRepository;
    public final BadgeCounter badgeCounter;
    public final NorleNor.Configuration configuration;
    public final PendingSyncHandler scheduler;

    public PushMessageHandler(Context context, SessionManager analytics, PushMessageStore sender,
                              CampaignRepository campaignRepository, BadgeCounter badgeCounter,
                              NorleNor.Configuration configuration, PendingSyncHandler scheduler) {
        this.context = context;
        this.analytics = analytics;
        this.sender = sender;
        this.campaignRepository = campaignRepository;
        this.badgeCounter = badgeCounter;
        this.configuration = configuration;
        this.scheduler = scheduler;
    }

    /**
     * Put all push message extras in an intent
     *
     * @param intent     intent where to put the extras of the push message
     * @param campaign   push message
     * @param actionName name of the action
     */
    public static void putCampaignExtras(Intent intent, PushData campaign, String actionName) {
        Map<String, String> customParameters =
                campaign.customParams == null ? new HashMap<String, String>() : campaign.customParams;
        // Shares its derivation with the delete intent's request code. The identifier must be
        // non-null, and different identifiers can give the same, possibly negative, hash.
        int notificationId = campaign.identifier.hashCode();
        // Custom parameters are added first, so a custom key equal to one of the reserved keys
        // below is overwritten by the reserved value.
        for (Map.Entry<String, String> entry : customParameters.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        intent.putExtra("com.dorbevex.internal.EXTRA_NOTIFICATION_DL_URL", campaign.openingUrl);
        intent.putExtra("com.dorbevex.internal.EXTRA_NOTIFICATION_ID", notificationId);
        intent.putExtra("com.dorbevex.internal.CAMPAIGN_ID", campaign.identifier);
        intent.putExtra("action_identifier", actionName);
    }

    /**
     * Builds an {@link ActionInfoImpl} from the extras of a notification's contentIntent or deleteIntent.
     *
     * @param intent the intent of a notification's contentIntent or deleteIntent.
     * @return an {@link ActionInfoImpl}
     */
    public final ActionInfoImpl buildPushData(Intent intent) {
        String campaignId = null;
        String actionName = null;
        Map<String, String> parameters = new HashMap<>();
        String openingUrl = null;

        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Skipped so the numeric id never shows up among the string parameters.
                if ("com.dorbevex.internal.EXTRA_NOTIFICATION_ID".equals(key)) {
                    // Not forwarded as a parameter
                } else if ("com.dorbevex.internal.CAMPAIGN_ID".equals(key)) {
                    campaignId = extras.getString(key);
                } else if ("action_identifier".equals(key)) {
                    // The key is present here, so "push.open" is used only when its stored value
                    // is null.
                    actionName = extras.getString(key, "push.open");
                } else if ("com.dorbevex.internal.EXTRA_NOTIFICATION_DL_URL".equals(key)) {
                    openingUrl = intent.getStringExtra(key);
                } else {
                    // Every non-reserved extra becomes a parameter. Bundle.getString yields null
                    // for values that are not strings.
                    parameters.put(key, extras.getString(key));
                }
            }
        }
        ActionInfoImpl action = new ActionInfoImpl(campaignId, actionName);
        action.parameters = parameters;
        action.openingUrl = openingUrl;
        return action;
    }


    /**
     * A notification (or one of its actions) was tapped: logged as a campaign action, then handed
     * to the configuration, whose default opens the deep link or the app.
     */
    public void openL(Intent intent) {
        reportAction(buildPushData(intent));
    }

    /** A notification was swiped away: its delete intent carries the push.dismiss action. */
    public void dismissl(Intent intent) {
        reportAction(buildPushData(intent));
    }

    private void reportAction(ActionInfoImpl action) {
        if (action.messageId != null) {
            HashMap<String, String> properties = new HashMap<>();
            properties.put("campaign_id", action.messageId);
            properties.put("action", action.identifier);
            analytics.logWithMap(LogEntry.LogType.AUTOMATIC, "FALogNameCampaignAction", properties);
        }
        configuration.onNotificationAction(action);
    }

    /** A local-notification campaign's alarm went off: its message is shown like a received push. */
    public void showLocalNotification(Intent intent) {
        PushData data = PushData.parse(intent.getStringExtra("message"));
        if (data != null) {
            onPushReceived(data);
        }
    }

    /**
     * After a reboot the alarms of local notifications are lost: the triggered local-notification
     * campaigns not yet viewed are shown now.
     */
    public void showWithheldNotifications() {
        for (Campaign campaign : campaignRepository.getCampaigns(false)) {
            if (campaign instanceof NativeCampaign && campaign.triggered) {
                PushData data = PushData.parse(((NativeCampaign) campaign).nativeId);
                if (data != null) {
                    onPushReceived(data);
                }
            }
        }
    }

    /**
     * Handles a received push message.
     *
     * @param campaign received push message
     */
    public void onPushReceived(PushData campaign) {

        // Sent before any filtering, so broadcast pushes and pushes that are not displayed still
        // reach the scheduler's handler.
        if (campaign.pullCampaigns) {
            Message message = Message.obtain(scheduler.handler, 2);
            scheduler.handler.sendMessage(message);
        }

        // Broadcast pushes are neither displayed nor saved
        if (campaign.identifier.startsWith("FABROADCAST")) {
            return;
        }

        // Not opted in to notifications and not a silent push: only request execution of the pending tasks
        if (!Configuration.isOptedInToNotifications() && !campaign.isSilent()) {
            scheduler.requestExecution();
            return;
        }


        // Silent pushes get here even without notification opt-in. They are logged and saved but
        // never displayed.
        String messageIdentifier = campaign.identifier;
        if (messageIdentifier != null) {
            analytics.logWithText(LogEntry.LogType.AUTOMATIC, "FALogNamePushMessageReceived", messageIdentifier);
        }

        PushMessage pushMessage = campaign.createFollowMessage();

        if (!campaign.isSilent()) {
            // The saved message's date becomes the notification timestamp.
            showNotification(campaign, pushMessage.date.getTime());
        }

        // Runs for silent pushes too, and only after any notification has been posted.
        sender.saveMessage(pushMessage);
        configuration.onPushMessageReceived(pushMessage);
    }

    /**
     * When we receive a push we want to show a notification to the user.
     *
     * @param campaign push message to show as a notification
     * @param when     timestamp of the notification
     */
    public void showNotification(PushData campaign, long when) {

        NorleNor.NotificationBuilder b2;
        Context context = this.context;
        b2 = new NorleNor.NotificationBuilder(context, "default_notification_fa");
        b2.setWhen(when);

        PendingIntent contentIntent;
        PendingIntent deletedIntent;

        b2.setAutoCancel(true).setContentText(campaign.alert);


        // Set icon
        int iconId = context.getResources().getIdentifier("ic_fa_notification", "drawable", context.getPackageName());
        Context context2 = context;
        // getIdentifier returns 0 when the drawable is missing. The app's own icon is then used,
        // and a warning is logged.
        if (iconId == 0) {
            log.log("Since Lollipop android version, the icon of the application cannot be used. Please add \"ic_fa_notification.png\" image on \"drawable\" folder according to the google requirements.",
                    NorleNor.Severity.Warning);
            iconId = context2.getApplicationInfo().icon;
        }
        b2.setSmallIcon(iconId);
        // Set title
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (!campaign.title.equals("")) {
                b2.setContentTitle(campaign.title);
            } else {
                b2.setContentTitle(context2.getApplicationInfo().loadLabel(context2.getPackageManager()).toString());
            }
        } else if (!campaign.title.equals("")) {
            b2.setContentTitle(campaign.title);
        }
        // Set notification color
        int notificationColorId = context.getResources().getIdentifier("ic_fa_notification_color", "color", context.getApplicationContext().getPackageName());
        // Color is optional and applied only if the app defines that color resource. The theme
        // overload of getColor exists only from M.
        if (notificationColorId != 0) {
            int color;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                color = context2.getResources().getColor(notificationColorId);
            } else {
                color = context2.getResources().getColor(notificationColorId, context2.getTheme());
            }
            b2.setColor(color);
        }

        // Set badge number
        BadgeCounter counter = this.badgeCounter;
        // The badge accumulates: a count of 3 with a badgeDelta of 2 gives 5, and a negative delta
        // lowers it.
        counter.set(campaign.badgeDelta + counter.count);
        b2.setNumber(counter.count);

        // Called when the notification is tapped
        Intent intent = FaSdkReceiver.buildIntent(context2, "com.dorbevex.android.notification.content");
        putCampaignExtras(intent, campaign, "push.open");
        // The tap extras are also copied onto the notification itself.
        b2.setExtras(intent.getExtras());
        // FLAG_ONE_SHOT lets this broadcast be sent only once.
        contentIntent = PendingIntent.getBroadcast(context2, campaign.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        b2.setContentIntent(contentIntent);

        // Called when the notification is swiped away
        intent = FaSdkReceiver.buildIntent(context2, "com.dorbevex.android.notification.dismiss");
        putCampaignExtras(intent, campaign, "push.dismiss");
        deletedIntent = PendingIntent.getBroadcast(context2, campaign.identifier.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        b2.setDeleteIntent(deletedIntent);

        // Set the sound depending on the sound configuration
        String pushSound = campaign.sound;

        // Only the exact value "default" sets a sound. Null or any other value leaves none.
        if (pushSound != null && "default".equals(pushSound)) {
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // From O the channel decides the sound, so the builder sound is set only on older
            // versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                b2.setSound(sound);
            }
        }

        // Try to use rich notifications
        NotificationStyler notificationStyler = new NotificationStyler(campaign, context2);

        // Set image for rich notifications
        Bitmap attachment = null;
        // A null or empty attachment URL skips the download and styles the notification without an
        // image.
        if (TextUtils.isEmpty(campaign.getAttachment())) {
            notificationStyler.applyNotificationStyle(b2, null);
        } else if (!TextUtils.isEmpty(notificationStyler.campaign.getAttachment())) {
            try {
                // get() blocks the calling thread until the download ends. Interruption or failure
                // leaves attachment null, so the notification falls back to text.
                attachment = (Bitmap) new ImageDownloadTask(campaign.getAttachment(), 2097152).execute().get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e2) {
                e2.printStackTrace();
            }
            if (attachment != null) {
                notificationStyler.applyNotificationStyle(b2, attachment);
            } else {
                notificationStyler.applyNotificationStyle(b2, null);
            }
        }

        Context context3 = this.context;
        // Posted under the identifier tag with campaign.hashCode() as the id. The intent extras
        // carry identifier.hashCode() instead.
        int notificationId = campaign.hashCode();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context3);

        // The configuration hook can still change the builder because it runs just before build().
        configuration.onNotificationBuilding(b2, campaign.createFollowMessage());
        String tag = campaign.identifier;

        Notification notification = b2.build();

        // NotificationManagerCompat posts directly, or through the side channel when the extras ask for it.
        notificationManager.notify(tag, notificationId, notification);
    }
}
