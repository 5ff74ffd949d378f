/*
 * Provides the static entry point of an analytics and messaging SDK. init builds one
 * AnalyticsCore, stores it in the hub field and starts it. Every other call checks that hub is set
 * before handing work to one of its components, such as the session manager, message archive,
 * attribute store or event dispatcher. Nested classes group the calls by area: GDPR requests,
 * badge counts, archived push and in-app messages, user attributes, watch face state, and a
 * notification builder that routes actions through a broadcast receiver. Before init, most calls
 * log a warning and return null, false or nothing, while the in-app pause and resume calls fall
 * back to a static flag in CampaignDisplayManager.
 */
package com.norlenor;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.norlenor.internal.NorleNorInternal;
import com.dorbevex.android.internal.listener.FaSdkReceiver;
import com.google.firebase.iid.FirebaseInstanceId;

import app.util.AppUtils;
import app.core2.AnalyticsCore;
import app.core2.DataRequest;
import app.core2.DataRequest.RequestType;
import app.core2.UrlManager;
import app.storage.CampaignRepository;
import app.attribute.AttributeAction;
import app.attribute.AttributeType;
import app.badge.BadgeCounter;
import api.request.CacheFolders;
import app.crash.HeapDumpManager;
import app.lifecycle.foreground.ActivityLifecycleMonitor;
import app.push.message.InternalComponentListener;
import app.push.message.PushMessage;
import app.push.message.PushMessageStore;
import push.notification.PushProvider;
import app.push.PushData;
import app.campaign.Campaign;
import app.campaign.ClassicCampaign;
import app.campaign.EvaluationCampaign;
import app.campaign.TemplateCampaign;
import app.campaign.UrlCampaign;
import app.logger.LogEntry.LogType;
import app.logger.LogHandler;
import app.logger.Session;
import app.logger.SessionIdentifierClearer;
import app.logger.SessionIdentifierSetter;
import app.logger.SessionManager;

import app.pending.CampaignDisplayManager;
import app.pending.NetworkStateMonitor;
import app.pending.PendingSyncHandler;
import app.push.token.FcmTokenCallback;
import app.push.token.HmsTokenThread;
import app.push.token.PushTokenManager;
import integration.check.IntegrationCheck;
import integration.check.Logger;
import integration.check.NotificationAuthorization;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;

import androidx.core.app.NotificationCompat;

public final class NorleNor {
    /**
     * Shared logger for this class's own messages; NotificationBuilder also uses it to report the
     * addAction overloads it refuses.
     */
    private static final Logger logger = new Logger(NorleNor.class);
    /**
     * The single core created by a successful init; it stays null until a valid configuration has
     * been given. Every public call passes it to isInitialized before touching any component, and
     * because it is public and static, other code reads the same instance.
     */
    public static AnalyticsCore hub;

    public static final class GDPR {
        /**
         * The access and deletion requests go out through the core's event dispatcher; nothing is
         * returned, so the caller learns nothing about the outcome here.
         */
        public static void requestToAccessMyData() {
            if (NorleNor.isInitialized(hub)) {
                DataRequest.sendRequest(RequestType.ACCESS_DATA, hub.eventDispatcher);
            }
        }

        public static void requestToDeleteMyData() {
            if (NorleNor.isInitialized(hub)) {
                DataRequest.sendRequest(RequestType.DELETE_DATA, hub.eventDispatcher);
            }
        }
    }

    /**
     * Describes a user action on a notification or in-app message. The constants are the
     * identifiers compared against getIdentifier; Configuration.onNotificationAction only reacts
     * to PUSH_OPEN.
     */
    public interface ActionInfo {
        String INAPP_CLOSE = "inapp.close";
        String INAPP_NEGATIVE = "inapp.negative";
        String INAPP_POSITIVE = "inapp.positive";
        String INAPP_RATE = "inapp.rate";
        String PUSH_DISMISS = "push.dismiss";
        String PUSH_OPEN = "push.open";

        String getCampaignName();

        String getIdentifier();

        String getMessageId();

        String getOpeningUrl();

        Map<String, String> getParameters();
    }

    public static final class Badge {
        private Badge() {
        }

        public static void set(Integer count) {
            if (NorleNor.isInitialized(hub)) {
                hub.badgeCounter.set(count);
            }
        }

        /**
         * Reads the counter's current count, adds amount and stores the sum, so a negative amount
         * lowers it: count 5 and amount -2 store 3. amount is unboxed, so a null amount throws
         * NullPointerException.
         */
        public static void updateBy(Integer amount) {
            if (NorleNor.isInitialized(hub)) {
                BadgeCounter badgeCounter = hub.badgeCounter;
                int current = badgeCounter.count;
                badgeCounter.set(amount.intValue() + current);
            }
        }

        /**
         * Returns null rather than zero when the SDK is not initialized, so callers can tell "no
         * SDK" apart from an empty badge.
         */
        public static Integer get() {
            if (NorleNor.isInitialized(hub)) {
                return hub.badgeCounter.count;
            }
            return null;
        }
    }

    /**
     * Settings the hub is built from, plus hooks that subclasses override to receive in-app
     * actions, notifications being built, received messages and console log lines. init installs
     * the instance as the logger's console listener, and isValid must pass before the hub is
     * created.
     */
    public static class Configuration {
        private final Logger logger = new Logger(getClass());
        public boolean archiveInAppMessages;
        public boolean archivePushMessages;
        public ApiMode apiMode = ApiMode.PROD;
        /**
         * An empty or whitespace-only key makes isValid return false, so it has to be set before
         * init.
         */
        public String apiKey = "";
        public String environment = "";
        public String environmentDomain = "follow-apps.com";
        public String environmentProtocol = "https";
        public boolean hasEnvironmentSubdomain = true;
        public boolean isVerbose;
        public boolean lastKnownLocationEnabled = false;
        /**
         * isValid clamps this to the range 15 to 3600 and writes the corrected value back into the
         * field.
         */
        public int maxBackgroundTimeWithinSession = 120;
        /**
         * Empty means getNotificationChannelName fills it from the app's label on first use.
         */
        public String notificationChannelName = "";
        public boolean optInAnalyticsDefault = true;
        @Deprecated
        public boolean optInHeapDumpDefault = false;
        public boolean optInNotificationsDefault = true;

        public void onInAppNativeAction(ActionInfo actionInfo) {
        }

        public void onNotificationBuilding(NotificationBuilder notificationBuilder, Message message) {
        }

        public void onPushMessageReceived(Message message) {
        }

        public void onConsoleLog(String message, Severity severity, String[] tags) {
        }

        /**
         * Only a missing or blank API key makes the result false. An out-of-range background time
         * is corrected in place and logged at Error level, but it does not fail validation: 10
         * becomes 15, 5000 becomes 3600, and 120 is left alone. Because the field is rewritten,
         * calling this method changes the configuration.
         */
        public boolean isValid() {
            boolean isValid = true;
            String key = getApiKey();
            if (key == null || key.trim().isEmpty()) {
                isValid = false;
                this.logger.log("Api Key not set. Please insert the Api key inside the " + getClass().toString() + " class.", Severity.Error);
            }
            int maxBackground = getMaxBackgroundTimeWithinSession();
            if (maxBackground < 15) {
                this.maxBackgroundTimeWithinSession = 15;
                this.logger.log("Maximum background time within session to low. Default value will be set to " + 15, Severity.Error);
            } else if (maxBackground > 3600) {
                this.maxBackgroundTimeWithinSession = 3600;
                this.logger.log("Maximum background time within session to high. Default value will be set to " + 3600, Severity.Error);
            }
            return isValid;
        }

        public String getApiKey() {
            return this.apiKey;
        }

        public String getEnvironment() {
            return this.environment;
        }

        public boolean hasEnvironmentSubdomain() {
            return this.hasEnvironmentSubdomain;
        }

        public String getEnvironmentDomain() {
            return this.environmentDomain;
        }

        public String getEnvironmentProtocol() {
            return this.environmentProtocol;
        }

        public ApiMode getApiMode() {
            return this.apiMode;
        }

        public boolean getArchivePushMessages() {
            return this.archivePushMessages;
        }

        public boolean getArchiveInAppMessages() {
            return this.archiveInAppMessages;
        }

        public boolean isVerbose() {
            return this.isVerbose;
        }

        public int getMaxBackgroundTimeWithinSession() {
            return this.maxBackgroundTimeWithinSession;
        }

        public boolean getOptInAnalyticsDefault() {
            return this.optInAnalyticsDefault;
        }

        @Deprecated
        public boolean getOptInHeapDumpDefault() {
            return this.optInHeapDumpDefault;
        }

        public boolean getOptInNotificationsDefault() {
            return this.optInNotificationsDefault;
        }

        public boolean isLastKnownLocationEnabled() {
            return this.lastKnownLocationEnabled;
        }

        /**
         * Loads the app's label through the package manager the first time the name is asked for
         * and caches it in the field. Later calls return the cached text, so a label change after
         * the first call is not seen.
         */
        public String getNotificationChannelName(Context context) {
            if (this.notificationChannelName.isEmpty()) {
                this.notificationChannelName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
            return this.notificationChannelName;
        }

        /**
         * Default handling of notification actions; only PUSH_OPEN does anything. A null or
         * whitespace-only opening URL starts the app's launcher activity, and any other URL is
         * opened with a VIEW intent. In both cases the action's parameters are added as string
         * extras. The context comes from the hub, so this expects the SDK to be initialized. A
         * subclass that overrides this method replaces the behaviour.
         */
        public void onNotificationAction(ActionInfo actionInfo) {
            if (actionInfo.getIdentifier().equals(ActionInfo.PUSH_OPEN)) {
                Context context = NorleNor.hub.context;
                String url = actionInfo.getOpeningUrl();
                Map<String, String> parameters = actionInfo.getParameters();
                if (url == null || url.trim().length() == 0) {
                    launchMainActivity(context, parameters);
                } else {
                    launchURL(context, url, parameters);
                }
            }
        }

        /**
         * Any exception while parsing the URL or starting the activity, such as no app being able
         * to handle it, falls back to the launcher activity with the same parameters. NEW_TASK
         * lets startActivity run from a context that is not an activity.
         */
        private void launchURL(Context context, String url, Map<String, String> parameters) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setData(Uri.parse(url));
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                    sendIntent.putExtra(parameter.getKey(), parameter.getValue());
                }
                sendIntent.setAction("android.intent.action.VIEW");
                context.startActivity(sendIntent);
            } catch (Exception e) {
                launchMainActivity(context, parameters);
            }
        }

        private void launchMainActivity(Context context, Map<String, String> parameters) {
            // getLaunchIntentForPackage returns null when the package has no launcher activity; in
            // that case nothing is started and no error is logged.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                    intent.putExtra(parameter.getKey(), parameter.getValue());
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Reads and edits push messages kept in the hub's message archive. InApp works on the same
     * archive with another filter, and get looks an id up without checking which kind of message
     * it is.
     */
    public static final class Push {
        private Push() {
        }

        public static Message get(String id) {
            if (NorleNor.isInitialized(hub)) {
                return hub.archiveManager.getMessage(id);
            }
            return null;
        }

        /**
         * Returns null, not an empty iterable, before init; after init only rows matching the
         * notification filter are listed.
         */
        public static Iterable<Message> getAll() {
            if (NorleNor.isInitialized(hub)) {
                return hub.archiveManager.database.getMessages("filter_notification");
            }
            return null;
        }

        public static void markAsRead(String... context) {
            if (NorleNor.isInitialized(hub)) {
                // The read state is written as 1; the unread calls write -1 to the same store.
                hub.archiveManager.database.setReadState(1, context);
            }
        }

        public static void markAsUnread(String... context) {
            if (NorleNor.isInitialized(hub)) {
                PushMessageStore archiveManager = hub.archiveManager;
                // A null or empty id list is skipped here, while markAsRead passes its argument to
                // the store as given.
                if (context != null && context.length != 0) {
                    archiveManager.database.setReadState(-1, context);
                }
            }
        }

        public static void delete(String... context) {
            if (NorleNor.isInitialized(hub)) {
                hub.archiveManager.deleteById(context);
            }
        }
    }

    public static final class InApp {
        private InApp() {
        }

        public static Message get(String id) {
            if (NorleNor.isInitialized(hub)) {
                return hub.archiveManager.getMessage(id);
            }
            return null;
        }

        /**
         * Same archive as Push.getAll, narrowed by the in-app filter instead of the notification
         * filter.
         */
        public static Iterable<Message> getAll() {
            if (NorleNor.isInitialized(hub)) {
                return hub.archiveManager.database.getMessages("filter_in_app");
            }
            return null;
        }

        public static void markAsRead(String... context) {
            if (NorleNor.isInitialized(hub)) {
                hub.archiveManager.database.setReadState(1, context);
            }
        }

        public static void markAsUnread(String... context) {
            if (NorleNor.isInitialized(hub)) {
                PushMessageStore archiveManager = hub.archiveManager;
                if (context != null && context.length != 0) {
                    archiveManager.database.setReadState(-1, context);
                }
            }
        }

        public static void delete(String... context) {
            if (NorleNor.isInitialized(hub)) {
                hub.archiveManager.deleteById(context);
            }
        }

        /**
         * Rebuilds a campaign from an archived message and shows it. componentInit gets the
         * message together with two one-slot arrays, which are read back afterwards for the
         * display context and the pending-sync handler. Only messages flagged inApp become a
         * campaign, chosen by type: native, evaluation, template or url. Any other type, a push
         * message, or an unknown id leaves nothing to show, and the call returns quietly.
         */
        public static void display(String id) {
            if (NorleNor.isInitialized(hub)) {
                PushMessage tmpMessage = hub.archiveManager.getMessage(id);
                if (tmpMessage != null) {
                    boolean isCampaignReady = true;
                    Context[] contexts = new Context[1];
                    PendingSyncHandler[] handlers = new PendingSyncHandler[1];
                    NorleNorInternal.componentInit(new InternalComponentListener(tmpMessage, contexts, handlers));
                    try {
                        Campaign campaign = null;
                        if (tmpMessage.inApp) {
                            switch (tmpMessage.type) {
                                case "native":
                                    campaign = ClassicCampaign.fromJson(tmpMessage.identifier, tmpMessage.data);
                                    break;
                                case "evaluation":
                                    campaign = EvaluationCampaign.fromJson(tmpMessage.identifier, tmpMessage.data);
                                    break;
                                case "template":
                                    campaign = TemplateCampaign.fromJson(tmpMessage.identifier, tmpMessage.data);
                                    // A template campaign needs its cached folders first; when
                                    // CacheFolders reports them not ready, the campaign is queued
                                    // instead of being displayed.
                                    if (!CacheFolders.isReady(campaign)) {
                                        isCampaignReady = false;
                                    }
                                    break;
                                case "url":
                                    campaign = UrlCampaign.fromJson(tmpMessage.identifier, tmpMessage.data);
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (campaign != null) {
                            // The archived raw data is kept on the campaign as its contents, in
                            // addition to being parsed above.
                            campaign.contents = tmpMessage.data;
                            if (isCampaignReady) {
                                campaign.display(contexts[0]);
                            } else {
                                // Template campaigns that are not ready yet are handed to the dispatcher
                                PendingSyncHandler pendingSyncHandler = handlers[0];
                                TemplateCampaign templateCampaign = (TemplateCampaign) campaign;
                                // The campaign travels as a Parcelable in the message bundle, with
                                // what code 3, so the remaining work happens on the looper thread
                                // of the pending-sync handler instead of here.
                                android.os.Message message = android.os.Message.obtain(pendingSyncHandler.handler, 3);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("com.dorbevex.android.internal.object.campaigns", templateCampaign);
                                message.setData(bundle);
                                pendingSyncHandler.handler.sendMessage(message);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed payload ends the call with an Error log; the exception is
                        // not passed on to the caller.
                        tmpMessage.logger.log("Unable to display In-App. " + e.getMessage(), Severity.Error);
                    }
                }
            }
        }

        /**
         * Also works before init: without a hub the flag goes into CampaignDisplayManager's static
         * field; otherwise the hub's setCampaignsPaused is used. resumeCampaignDisplay follows the
         * same two paths with false.
         */
        public static void pauseCampaignDisplay() {
            AnalyticsCore tmpHub = NorleNor.hub;
            if (tmpHub != null) {
                tmpHub.setCampaignsPaused(true);
            } else {
                CampaignDisplayManager.campaignPaused = true;
            }
        }

        public static void resumeCampaignDisplay() {
            AnalyticsCore tmpHub = NorleNor.hub;
            if (tmpHub != null) {
                tmpHub.setCampaignsPaused(false);
            } else {
                CampaignDisplayManager.campaignPaused = false;
            }
        }
    }

    /**
     * Drives the foreground monitor's lifecycle callbacks by hand. The same private activity
     * instance is passed to both the stopped and the started callback, so each call refers to one
     * consistent activity.
     */
    public static final class WatchFace {
        private static final FAWatchFaceMockActivity faWatchFaceMockActivity = new FAWatchFaceMockActivity();

        /**
         * Only created by the field above; the private constructor keeps other code from making
         * more instances.
         */
        public static final class FAWatchFaceMockActivity extends Activity {
            private FAWatchFaceMockActivity() {
            }
        }

        private WatchFace() {
        }

        public static void enterBackground() {
            if (NorleNor.isInitialized(hub)) {
                ((ActivityLifecycleMonitor) hub.foregroundMonitor).onActivityStopped(faWatchFaceMockActivity);
            }
        }

        public static void enterForeground() {
            if (NorleNor.isInitialized(hub)) {
                ((ActivityLifecycleMonitor) hub.foregroundMonitor).onActivityStarted(faWatchFaceMockActivity);
            }
        }
    }

    /**
     * Writes user attributes through the hub's attribute store. Each setter returns false before
     * init and otherwise whatever the store reports. The named setters use fixed keys such as
     * first_name, email or gender, while the generic ones take the caller's key.
     */
    public static final class UserAttributes {
        private UserAttributes() {
        }

        public static boolean setString(String key, String value) {
            if (NorleNor.isInitialized(hub)) {
                return hub.configStore.addStringAttribute(key, value);
            }
            return false;
        }

        public static boolean setFirstName(String value) {
            if (NorleNor.isInitialized(hub)) {
                return hub.configStore.addStringAttribute("first_name", value);
            }
            return false;
        }

        public static boolean setLastName(String value) {
            if (NorleNor.isInitialized(hub)) {
                return hub.configStore.addStringAttribute("last_name", value);
            }
            return false;
        }

        public static boolean setEmail(String value) {
            if (NorleNor.isInitialized(hub)) {
                return hub.configStore.addStringAttribute("email", value);
            }
            return false;
        }

        public static boolean setCity(String value) {
            if (NorleNor.isInitialized(hub)) {
                return hub.configStore.addStringAttribute("city", value);
            }
            return false;
        }

        public static boolean setCountry(String value) {
            if (NorleNor.isInitialized(hub)) {
                return hub.configStore.addStringAttribute("country", value);
            }
            return false;
        }

        public static boolean setRegion(String value) {
            if (NorleNor.isInitialized(hub)) {
                return hub.configStore.addStringAttribute("region", value);
            }
            return false;
        }

        public static boolean setProfilePictureUrl(String value) {
            if (NorleNor.isInitialized(hub)) {
                return hub.configStore.addStringAttribute("profile_picture_url", value);
            }
            return false;
        }

        public static boolean setDateOfBirth(Date value) {
            if (NorleNor.isInitialized(hub)) {
                return hub.configStore.addDateAttribute("date_of_birth", value);
            }
            return false;
        }

        public static boolean setNumber(String key, Integer value) {
            if (NorleNor.isInitialized(hub)) {
                return hub.configStore.addIntegerAttribute(key, value);
            }
            return false;
        }

        /**
         * The wider number types are checked with isValidNumber first and tagged with their
         * attribute type. Because && stops at the first false value, an invalid number is rejected
         * before anything is stored. The Integer overload skips this check and goes straight to
         * addIntegerAttribute.
         */
        public static boolean setNumber(String key, Long value) {
            if (NorleNor.isInitialized(hub)) {
                app.attribute.UserAttributes manager = hub.configStore;
                return manager.isValidNumber(value)
                        && manager.addAttribute(key, value, AttributeAction.NONE, AttributeType.LONG);
            }
            return false;
        }

        public static boolean setNumber(String key, Float value) {
            if (NorleNor.isInitialized(hub)) {
                app.attribute.UserAttributes manager = hub.configStore;
                return manager.isValidNumber(value)
                        && manager.addAttribute(key, value, AttributeAction.NONE, AttributeType.FLOAT);
            }
            return false;
        }

        public static boolean setNumber(String key, Double value) {
            if (NorleNor.isInitialized(hub)) {
                app.attribute.UserAttributes manager = hub.configStore;
                return manager.isValidNumber(value)
                        && manager.addAttribute(key, value, AttributeAction.NONE, AttributeType.DOUBLE);
            }
            return false;
        }

        public static boolean setNumber(String key, BigDecimal value) {
            if (NorleNor.isInitialized(hub)) {
                app.attribute.UserAttributes manager = hub.configStore;
                return manager.isValidNumber(value)
                        && manager.addAttribute(key, value, AttributeAction.NONE, AttributeType.BIG_DECIMAL);
            }
            return false;
        }

        public static boolean setBoolean(String key, Boolean value) {
            if (NorleNor.isInitialized(hub)) {
                return hub.configStore.addAttribute(key, value, AttributeAction.NONE, AttributeType.BOOLEAN);
            }
            return false;
        }

        public static boolean setDate(String key, Date value) {
            if (NorleNor.isInitialized(hub)) {
                return hub.configStore.addDateAttribute(key, value);
            }
            return false;
        }

        /**
         * Unlike setDate, the value is formatted as ISO 8601 text and stored as a STRING attribute
         * rather than through addDateAttribute.
         */
        public static boolean setDateTime(String key, Date value) {
            if (NorleNor.isInitialized(hub)) {
                app.attribute.UserAttributes manager = hub.configStore;
                String formatted = AppUtils.formatIso8601(value);
                return manager.addAttribute(key, formatted, AttributeAction.NONE, AttributeType.STRING);
            }
            return false;
        }

        /**
         * Stores the enum's number, 1 for MALE, 2 for FEMALE and 3 for OTHER; a null gender is
         * passed on as a null integer.
         */
        public static boolean setGender(Gender value) {
            if (NorleNor.isInitialized(hub)) {
                return hub.configStore.addIntegerAttribute("gender", value != null ? Integer.valueOf(value.getNumber()) : null);
            }
            return false;
        }

        /**
         * The result starts as the initialization check and is ANDed with each value's outcome. A
         * failed value does not stop the loop: for a, null, b, both a and b are still added and
         * the call returns false. An empty value list returns true after init, because no value
         * can fail.
         */
        public static boolean addToSet(String key, String... value) {
            boolean result = NorleNor.isInitialized(hub);
            if (result) {
                for (String item : value) {
                    app.attribute.UserAttributes manager = hub.configStore;
                    // drop a pending removal of the same value before adding it
                    manager.database.deleteAttribute(key, manager.customerId, AttributeAction.SET_REMOVE, item);
                    boolean added;
                    // The delete above has already run for a null value; only the add is skipped.
                    if (item == null) {
                        app.attribute.UserAttributes.logger.debug("Cannot add value null to set: " + key);
                        added = false;
                    } else if (manager.isValidLength(item)) {
                        added = manager.addAttribute(key, item, AttributeAction.SET_ADD, AttributeType.STRING);
                    } else {
                        app.attribute.UserAttributes.logger.debug("Cannot add value : " + item + " from this set : " + key
                                + ". Due to limitation in length restrictions : " + 256 + ".");
                        added = false;
                    }
                    result = result && added;
                }
            }
            return result;
        }

        /**
         * Removes this key's rows with action none for the current customer, then queues a NONE
         * entry with a null value and no type. Rows written by the set calls for the same key are
         * kept. The delete holds the repository object's lock, the same one clearSet takes.
         */
        public static boolean clear(String key) {
            if (NorleNor.isInitialized(hub)) {
                app.attribute.UserAttributes manager = hub.configStore;
                CampaignRepository database = manager.database;
                String customerId = manager.customerId;
                synchronized (database) {
                    String[] arguments = {key, customerId, "none"};
                    database.getWritableDb().delete("user_attribute", "attribute_key = ? and  customer_id = ? and  action_type =  ?   ",
                            arguments);
                }
                return manager.addAttribute(key, null, AttributeAction.NONE, null);
            }
            return false;
        }

        /**
         * Mirrors addToSet: a queued SET_ADD of the same value is deleted first, then SET_REMOVE
         * is recorded. Results combine the same way, so one rejected value makes the call return
         * false while the other values are still recorded.
         */
        public static boolean removeFromSet(String key, String... value) {
            boolean result = NorleNor.isInitialized(hub);
            if (result) {
                for (String item : value) {
                    app.attribute.UserAttributes manager = hub.configStore;
                    // drop a pending addition of the same value before removing it
                    manager.database.deleteAttribute(key, manager.customerId, AttributeAction.SET_ADD, item);
                    boolean removed;
                    if (item == null) {
                        app.attribute.UserAttributes.logger.debug("Cannot remove value null from set: " + key);
                        removed = false;
                    } else if (manager.isValidLength(item)) {
                        removed = manager.addAttribute(key, item, AttributeAction.SET_REMOVE, AttributeType.STRING);
                    } else {
                        app.attribute.UserAttributes.logger.debug("Cannot remove value : " + item + " from this set : " + key
                                + ". Due to limit length restrictions : " + 256 + ".");
                        removed = false;
                    }
                    result = result && removed;
                }
            }
            return result;
        }

        /**
         * Removes every row for the key and customer, whatever its action, so pending set adds and
         * removes are dropped along with plain values. It then records SET_EMPTY; clear deletes
         * only the action none rows.
         */
        public static boolean clearSet(String key) {
            if (NorleNor.isInitialized(hub)) {
                app.attribute.UserAttributes manager = hub.configStore;
                CampaignRepository database = manager.database;
                String customerId = manager.customerId;
                synchronized (database) {
                    String[] arguments = {key, customerId};
                    database.getWritableDb().delete("user_attribute", "attribute_key = ? and  customer_id = ?   ", arguments);
                }
                return manager.addAttribute(key, null, AttributeAction.SET_EMPTY, null);
            }
            return false;
        }

        /**
         * Accepts null or 1, 2 or 3, the same numbers Gender uses. Any other value, such as 0 or
         * 4, is logged at debug level and rejected without writing.
         */
        @Deprecated
        public static boolean setGender(Integer value) {
            if (NorleNor.isInitialized(hub)) {
                app.attribute.UserAttributes manager = hub.configStore;
                if (value != null && value.intValue() != 1 && value.intValue() != 2 && value.intValue() != 3) {
                    app.attribute.UserAttributes.logger.debug("Gender value must be 1, 2, or 3");
                    return false;
                }
                return manager.addIntegerAttribute("gender", value);
            }
            return false;
        }
    }

    /**
     * View of an archived push or in-app message, as returned by Push and InApp and passed to the
     * Configuration hooks.
     */
    public interface Message {
        void cancelNotification(Context context);

        void displayInApp();

        String getBody();

        String getCategory();

        String getContentUrl();

        Date getDate();

        String getIdentifier();

        String getLayout();

        int getNotificationId();

        String getOpeningUrl();

        Map<String, String> getParameters();

        String getTitle();

        String getType();

        boolean isInApp();

        boolean isNotificationDismissed();

        boolean isPush();

        boolean isRead();

        boolean isSilent();
    }

    /**
     * NotificationCompat builder whose setters return NotificationBuilder, so chained calls keep
     * this type. The two standard addAction overloads become no-ops that log an error, which
     * leaves the context-taking overload as the only way to add actions; it routes taps through
     * the SDK's broadcast receiver. Content and delete intents are write-once: the first value is
     * kept and later calls are ignored.
     */
    public static class NotificationBuilder extends NotificationCompat.Builder {
        private boolean isContentIntentSet = false;
        private boolean isDeleteIntentSet = false;

        public NotificationBuilder(Context context, String notificationChannelId) {
            super(context, notificationChannelId);
        }

        @Override
        public NotificationBuilder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        @Override
        public NotificationBuilder setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        @Override
        public NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
            Logger logger = NorleNor.logger;
            logger.log("Failed attempt to call addAction(int,CharSequence,PendingIntent). Calling this method will have no effect. Please use addAction(Context context, int actionIcon, String actionLabel, String actionIdentifier) instead;", Severity.Error);
            return this;
        }

        public NotificationBuilder addAction(Context context, int actionIcon, String actionLabel, String actionIdentifier) {
            // The request code is the hash of the campaign id extra joined to the action
            // identifier, so each action of a campaign gets its own PendingIntent instead of
            // replacing another. If the extra is missing, string concatenation turns null into
            // text: a missing id with action open hashes the string nullopen.
            int notificationId = (getExtras().getString("com.dorbevex.internal.CAMPAIGN_ID") + actionIdentifier).hashCode();
            Intent intent = FaSdkReceiver.buildIntent(context, "com.dorbevex.android.notification.content");
            // Copies the builder's extras, including the campaign id read above, into the
            // broadcast intent next to the action identifier.
            intent.putExtras(getExtras());
            intent.putExtra("action_identifier", actionIdentifier);
            // FLAG_ONE_SHOT lets the intent be sent only once; FLAG_IMMUTABLE is added only from
            // API 23, where the flag exists.
            super.addAction(new NotificationCompat.Action.Builder(actionIcon, actionLabel, PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0))).build());
            return this;
        }

        @Override
        public NotificationBuilder setChannelId(String channelId) {
            super.setChannelId(channelId);
            return this;
        }

        @Override
        public NotificationBuilder setPriority(int pri) {
            super.setPriority(pri);
            return this;
        }

        @Override
        public NotificationBuilder setContentIntent(PendingIntent contentIntent) {
            // A second call is ignored whatever its value, including null, so the first content
            // intent set on this builder is the one the notification uses.
            if (!this.isContentIntentSet) {
                this.isContentIntentSet = true;
                super.setContentIntent(contentIntent);
            }
            return this;
        }

        @Override
        public NotificationBuilder setCustomContentView(RemoteViews contentView) {
            super.setCustomContentView(contentView);
            return this;
        }

        @Override
        public NotificationBuilder addAction(NotificationCompat.Action action) {
            Logger logger = NorleNor.logger;
            logger.log("Failed attempt to call addAction(Action). Calling this method will have no effect. Please use addAction(Context context, int actionIcon, String actionLabel, String actionIdentifier) instead;", Severity.Error);
            return this;
        }

        @Override
        public NotificationBuilder setAutoCancel(boolean autoCancel) {
            super.setAutoCancel(autoCancel);
            return this;
        }

        @Override
        public NotificationBuilder setBadgeIconType(int icon) {
            super.setBadgeIconType(icon);
            return this;
        }

        @Override
        public NotificationBuilder setCategory(String category) {
            super.setCategory(category);
            return this;
        }

        @Override
        public NotificationBuilder setColor(int argb) {
            super.setColor(argb);
            return this;
        }

        @Override
        public NotificationBuilder setGroup(String groupKey) {
            super.setGroup(groupKey);
            return this;
        }

        @Override
        public NotificationBuilder setGroupAlertBehavior(int groupAlertBehavior) {
            super.setGroupAlertBehavior(groupAlertBehavior);
            return this;
        }

        @Override
        public NotificationBuilder setGroupSummary(boolean isGroupSummary) {
            super.setGroupSummary(isGroupSummary);
            return this;
        }

        @Override
        public NotificationBuilder setLargeIcon(Bitmap icon) {
            super.setLargeIcon(icon);
            return this;
        }

        @Override
        public NotificationBuilder setLocalOnly(boolean localOnly) {
            super.setLocalOnly(localOnly);
            return this;
        }

        @Override
        public NotificationBuilder setNumber(int number) {
            super.setNumber(number);
            return this;
        }

        @Override
        public NotificationBuilder setOngoing(boolean ongoing) {
            super.setOngoing(ongoing);
            return this;
        }

        @Override
        public NotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            super.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        @Override
        public NotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
            super.setProgress(max, progress, indeterminate);
            return this;
        }

        @Override
        public NotificationBuilder setSmallIcon(int icon) {
            super.setSmallIcon(icon);
            return this;
        }

        @Override
        public NotificationBuilder setSubText(CharSequence text) {
            super.setSubText(text);
            return this;
        }

        @Override
        public NotificationBuilder setTicker(CharSequence tickerText) {
            super.setTicker(tickerText);
            return this;
        }

        @Override
        public NotificationBuilder setVisibility(int visibility) {
            super.setVisibility(visibility);
            return this;
        }

        @Override
        public NotificationBuilder setWhen(long when) {
            super.setWhen(when);
            return this;
        }

        @Override
        public NotificationBuilder addPerson(String uri) {
            super.addPerson(uri);
            return this;
        }

        @Override
        public NotificationBuilder setColorized(boolean colorized) {
            super.setColorized(colorized);
            return this;
        }

        @Override
        public NotificationBuilder setShortcutId(String shortcutId) {
            super.setShortcutId(shortcutId);
            return this;
        }

        @Override
        public NotificationBuilder setTimeoutAfter(long durationMs) {
            super.setTimeoutAfter(durationMs);
            return this;
        }

        @Override
        public NotificationBuilder setSmallIcon(int icon, int level) {
            super.setSmallIcon(icon, level);
            return this;
        }

        @Override
        public NotificationBuilder setStyle(NotificationCompat.Style style) {
            super.setStyle(style);
            return this;
        }

        @Override
        public NotificationBuilder setUsesChronometer(boolean usesChronometer) {
            super.setUsesChronometer(usesChronometer);
            return this;
        }

        @Override
        public NotificationBuilder setVibrate(long[] pattern) {
            super.setVibrate(pattern);
            return this;
        }

        @Override
        public NotificationBuilder addExtras(Bundle bag) {
            super.addExtras(bag);
            return this;
        }

        @Override
        public NotificationBuilder setCustomBigContentView(RemoteViews contentView) {
            super.setCustomBigContentView(contentView);
            return this;
        }

        @Override
        public NotificationBuilder setContentInfo(CharSequence info) {
            super.setContentInfo(info);
            return this;
        }

        @Override
        public NotificationBuilder setCustomHeadsUpContentView(RemoteViews contentView) {
            super.setCustomHeadsUpContentView(contentView);
            return this;
        }

        @Override
        public NotificationBuilder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            super.setFullScreenIntent(intent, highPriority);
            return this;
        }

        @Override
        public NotificationBuilder setPublicVersion(Notification n) {
            super.setPublicVersion(n);
            return this;
        }

        @Override
        public NotificationBuilder setShowWhen(boolean show) {
            super.setShowWhen(show);
            return this;
        }

        @Override
        public NotificationBuilder setSound(Uri sound) {
            super.setSound(sound);
            return this;
        }

        @Override
        public NotificationBuilder setTicker(CharSequence tickerText, RemoteViews views) {
            super.setTicker(tickerText, views);
            return this;
        }

        @Override
        public NotificationBuilder setContent(RemoteViews views) {
            super.setContent(views);
            return this;
        }

        @Override
        public NotificationBuilder setDeleteIntent(PendingIntent intent) {
            // Same write-once rule as the content intent: only the first delete intent is passed
            // to the parent builder.
            if (!this.isDeleteIntentSet) {
                super.setDeleteIntent(intent);
                this.isDeleteIntentSet = true;
            }
            return this;
        }

        @Override
        public NotificationBuilder setSound(Uri sound, int streamType) {
            super.setSound(sound, streamType);
            return this;
        }

        @Override
        public NotificationBuilder extend(NotificationCompat.Extender extender) {
            super.extend(extender);
            return this;
        }

        @Override
        public NotificationBuilder setLights(int argb, int onMs, int offMs) {
            super.setLights(argb, onMs, offMs);
            return this;
        }

        @Override
        public NotificationBuilder setDefaults(int defaults) {
            super.setDefaults(defaults);
            return this;
        }

        @Override
        public NotificationBuilder setRemoteInputHistory(CharSequence[] text) {
            super.setRemoteInputHistory(text);
            return this;
        }

        @Override
        public NotificationBuilder setExtras(Bundle bag) {
            super.setExtras(bag);
            return this;
        }

        @Override
        public NotificationBuilder setSortKey(String sortKey) {
            super.setSortKey(sortKey);
            return this;
        }
    }

    /**
     * Each mode carries a lowercase name returned by getName; Configuration starts with PROD.
     */
    public enum ApiMode {
        PROD("prod"),
        DEV("dev");
        
        private final String name;

        private ApiMode(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Numbers stored for the gender attribute; the deprecated Integer setGender accepts the same
     * 1, 2 and 3.
     */
    public enum Gender {
        MALE(1),
        FEMALE(2),
        OTHER(3);
        
        private final int number;

        private Gender(int number) {
            this.number = number;
        }

        public int getNumber() {
            return this.number;
        }
    }

    /**
     * Levels given to Logger.log and passed on to Configuration.onConsoleLog.
     */
    public enum Severity {
        Debug,
        Info,
        Warning,
        Error,
        Bug
    }

    /**
     * Holds only static members, so instances are never created.
     */
    private NorleNor() {
    }

    public static String getSDKVersion() {
        return "7.0.1";
    }

    /**
     * Each log call returns false when the SDK is not initialized or the session manager rejects
     * the entry, and true otherwise. Custom events use LogType.CUSTOM and the logError variants
     * use LogType.ERROR. The extension goes through logWithMap or logWithText depending on its
     * type.
     */
    public static boolean logEvent(String name) {
        boolean logged = true;
        if (!isInitialized(hub) || !hub.sessionManager.logEvent(LogType.CUSTOM, name)) {
            logged = false;
        }
        return logged;
    }

    public static boolean logEvent(String name, Map<String, String> extension) {
        boolean logged = true;
        if (!isInitialized(hub) || !hub.sessionManager.logWithMap(LogType.CUSTOM, name, extension)) {
            logged = false;
        }
        return logged;
    }

    public static boolean logEvent(String name, String extension) {
        boolean logged = true;
        if (!isInitialized(hub) || !hub.sessionManager.logWithText(LogType.CUSTOM, name, extension)) {
            logged = false;
        }
        return logged;
    }

    public static boolean logError(String name) {
        boolean logged = true;
        if (!isInitialized(hub) || !hub.sessionManager.logEvent(LogType.ERROR, name)) {
            logged = false;
        }
        return logged;
    }

    public static boolean logError(String name, String extension) {
        boolean logged = true;
        if (!isInitialized(hub) || !hub.sessionManager.logWithText(LogType.ERROR, name, extension)) {
            logged = false;
        }
        return logged;
    }

    public static boolean logError(String name, Map<String, String> extension) {
        boolean logged = true;
        if (!isInitialized(hub) || !hub.sessionManager.logWithMap(LogType.ERROR, name, extension)) {
            logged = false;
        }
        return logged;
    }

    public static boolean logLocation(double latitude, double longitude) {
        boolean logged = true;
        if (!isInitialized(hub) || !hub.sessionManager.logLocation(latitude, longitude)) {
            logged = false;
        }
        return logged;
    }

    /**
     * A null location returns false without reaching the session manager; otherwise its latitude
     * and longitude go to the same call as the double overload.
     */
    public static boolean logLocation(Location location) {
        boolean logged = true;
        if (!isInitialized(hub) || location == null
                || !hub.sessionManager.logLocation(location.getLatitude(), location.getLongitude())) {
            logged = false;
        }
        return logged;
    }

    /**
     * Acts only when the value changes. Enabling posts message 5 to the event dispatcher's
     * handler. Disabling first stops new dumps from being created, then cancels any running upload
     * task while holding the manager's lock, and finally deletes the stored dumps.
     */
    @Deprecated
    public static void setHeapDumpEnabled(boolean enabled) {
        if (isInitialized(hub)) {
            boolean currentEnabled = hub.heapDumpOptIn.getOptInHeapDump();
            if (enabled != currentEnabled) {
                hub.heapDumpOptIn.setOptInHeapDump(enabled);
                logger.debug("Opt-in Heap Dump : " + hub.heapDumpOptIn.getOptInHeapDump());
                if (enabled) {
                    hub.eventDispatcher.handler.sendEmptyMessage(5);
                } else {
                    HeapDumpManager heapDumpManager = hub.networkManager;
                    heapDumpManager.setShouldCreateDump(false);
                    synchronized (heapDumpManager) {
                        AsyncTask currentTask = heapDumpManager.uploadTask;
                        if (currentTask != null) {
                            currentTask.cancel(true);
                        }
                    }
                    heapDumpManager.deleteAllDumps();
                }
            }
        }
    }

    @Deprecated
    public static boolean getOptInHeapDump() {
        if (isInitialized(hub)) {
            return hub.heapDumpOptIn.getOptInHeapDump();
        }
        return false;
    }

    /**
     * Setting the current value again does nothing. Opting in starts a fresh session. Opting out
     * logs the system event FALogNameUserOptedOut before closing the session, so the event is
     * recorded while the session is still open.
     */
    public static void setOptInAnalytics(boolean enabled) {
        if (!isInitialized(hub)) {
            return;
        }
        if (enabled != hub.analyticsOptIn.getOptInAnalytics()) {
            hub.analyticsOptIn.setOptInAnalytics(enabled);
            logger.debug("Opt-in for analytics : " + hub.analyticsOptIn.getOptInAnalytics());
            if (enabled) {
                hub.sessionManager.startNewSession();
            } else {
                SessionManager sessionManager = hub.sessionManager;
                sessionManager.logAt(new Date(), LogType.SYSTEM, "FALogNameUserOptedOut");
                sessionManager.closeSession();
            }
        }
    }

    public static boolean getOptInAnalytics() {
        if (isInitialized(hub)) {
            return hub.analyticsOptIn.getOptInAnalytics();
        }
        return false;
    }

    public static void setFirebasePushToken(String token) {
        if (isInitialized(hub)) {
            hub.eventDispatcher.setUserInfo(token, PushProvider.FCM);
        }
    }

    public static void setHmsPushToken(String token) {
        if (isInitialized(hub)) {
            hub.eventDispatcher.setUserInfo(token, PushProvider.HMS);
        }
    }

    /**
     * Unlike analytics opt-in, the value is saved even when it is unchanged, and requestExecution
     * is called every time after initialization.
     */
    public static void setOptInNotifications(boolean enabled) {
        if (isInitialized(hub)) {
            com.dorbevex.android.internal.Configuration configuration = com.dorbevex.android.internal.Configuration.INSTANCE;
            configuration.optInNotificationsState.setOptInNotifications(enabled);
            logger.debug("Opt-in for notifications : " + configuration.optInNotificationsState.getOptInNotifications());
            hub.eventDispatcher.requestExecution();
        }
    }

    /**
     * False before init; after init it reports the stored notification opt-in state.
     */
    public static boolean getOptInNotifications() {
        return isInitialized(hub)
                && com.dorbevex.android.internal.Configuration.INSTANCE.optInNotificationsState.getOptInNotifications();
    }

    public static boolean isRegisteredForPushNotifications() {
        if (!isInitialized(hub) || !com.dorbevex.android.internal.Configuration.isOptedInToNotifications()) {
            return false;
        }
        return true;
    }

    /**
     * Opens the system notification settings for this app only when notifications are not
     * authorized. NEW_TASK is needed because the hub's context is not required to be an activity.
     */
    public static void openNotificationSettingsIfNeeded() {
        if (isInitialized(hub)) {
            Context context = hub.context;
            boolean areEnabled = NotificationAuthorization.areNotificationsAuthorized(context);
            if (!areEnabled) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 26 the settings screen reads the package from the EXTRA_APP_PACKAGE
                // key; older versions are given the app_package and app_uid extras instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                }
                context.startActivity(intent);
            }
        }
    }

    /**
     * Saves the delay and schedules an inexact repeating RTC_WAKEUP alarm that broadcasts the send
     * action to FaSdkReceiver. Both the first trigger and the interval add 2000 ms: a delay of
     * 60000 fires about 62 s from now and roughly every 62 s after that. Request code 0 with
     * FLAG_UPDATE_CURRENT reuses the same PendingIntent, so a later call replaces the earlier
     * alarm. Nothing happens when the shared preferences are missing.
     */
    public static void setRequestDelay(long delayInMs) {
        if (isInitialized(hub)) {
            com.dorbevex.android.internal.Configuration configuration = com.dorbevex.android.internal.Configuration.INSTANCE;
            SharedPreferences preferences = configuration.preferences;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong("com.norlenor.android.delay", delayInMs);
                editor.apply();
                Intent intent = new Intent(configuration.context, FaSdkReceiver.class);
                intent.setAction("com.dorbevex.android.send");
                AlarmManager alarmManager = (AlarmManager) configuration.context.getSystemService("alarm");
                PendingIntent broadcast = PendingIntent.getBroadcast(configuration.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                        | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
                long triggerAtMillis = System.currentTimeMillis() + delayInMs + 2000L;
                if (alarmManager != null) {
                    alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, delayInMs + 2000L, broadcast);
                }
            }
        }
    }

    /**
     * Returns null before init; otherwise it reads the device id from the shared internal
     * configuration.
     */
    public static String getDeviceId() {
        String tmpDeviceId = null;
        if (isInitialized(hub)) {
            tmpDeviceId = com.dorbevex.android.internal.Configuration.getDeviceId();
        }
        return tmpDeviceId;
    }

    public static String getUserId() {
        String tmpCustomerId = null;
        if (isInitialized(hub)) {
            tmpCustomerId = com.dorbevex.android.internal.Configuration.getCustomerId();
        }
        return tmpCustomerId;
    }

    /**
     * A null id logs the user out. If a non-blank id was stored, attribute ownership falls back to
     * the device id, the saved id is cleared, and a session bound to an identifier is closed, with
     * the identifier cleared afterwards on the log handler's thread. A non-null id is ignored when
     * it is blank or equal to the stored one; otherwise it becomes the attribute owner and is
     * saved. The session is updated only when something changed.
     */
    public static void setUserId(String customerId) {
        if (isInitialized(hub)) {
            boolean changed = true;
            if (customerId == null) {
                app.attribute.UserAttributes manager = hub.configStore;
                if (com.dorbevex.android.internal.Configuration.getCustomerId() != null
                        && com.dorbevex.android.internal.Configuration.getCustomerId().trim().length() > 0) {
                    // fall back to the device id as attribute owner
                    manager.customerId = com.dorbevex.android.internal.Configuration.getDeviceId();
                    manager.customerIdType = "device_id";
                    com.dorbevex.android.internal.Configuration.INSTANCE.savePreference("customer_id", null);
                    app.attribute.UserAttributes.logger.debug("Removed customerId  " + manager.customerId);
                } else {
                    changed = false;
                }
                if (changed) {
                    SessionManager sessionManager = hub.sessionManager;
                    synchronized (sessionManager) {
                        if (sessionManager.sessionIdentifier != null) {
                            sessionManager.closeSession();
                            LogHandler logHandler = sessionManager.handler;
                            SessionIdentifierClearer clearer = new SessionIdentifierClearer(sessionManager);
                            logHandler.handler.post(clearer);
                        }
                    }
                }
            } else {
                app.attribute.UserAttributes manager = hub.configStore;
                if (customerId.trim().length() > 0) {
                    String currentId = com.dorbevex.android.internal.Configuration.getCustomerId();
                    if (currentId == null || !currentId.equals(customerId)) {
                        manager.customerId = customerId;
                        manager.customerIdType = "user_id";
                        com.dorbevex.android.internal.Configuration.INSTANCE.savePreference("customer_id", customerId);
                    } else {
                        changed = false;
                    }
                } else {
                    changed = false;
                }
                // Logged on every non-null call, whether or not the id changed.
                app.attribute.UserAttributes.logger.debug(" Set userId  " + manager.customerId);
                if (changed) {
                    SessionManager sessionManager = hub.sessionManager;
                    synchronized (sessionManager) {
                        String sessionCustomerId = sessionManager.sessionIdentifier;
                        if (TextUtils.isEmpty(customerId)) {
                            customerId = null;
                        }
                        // A session already bound to a different user is closed, and the new
                        // identifier is applied afterwards by a task posted to the log handler's
                        // thread. Otherwise the identifier is written directly. Example: an open
                        // session for user A and new id B leads to close, then the posted setter;
                        // no open session simply stores B.
                        if (sessionCustomerId != null && customerId != null && !customerId.equals(sessionCustomerId)
                                && sessionManager.currentSession != null) {
                            sessionManager.closeSession();
                            LogHandler logHandler = sessionManager.handler;
                            SessionIdentifierSetter setter = new SessionIdentifierSetter(sessionManager, customerId);
                            logHandler.handler.post(setter);
                        } else {
                            sessionManager.sessionIdentifier = customerId;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the saved environment preference, or the URL manager's default when none has been
     * saved; null before init.
     */
    public static String getEnvironment() {
        String tmpEnvironment = null;
        if (isInitialized(hub)) {
            UrlManager tmpUrlManager = hub.urlManager;
            tmpEnvironment = tmpUrlManager.getPreferences().getString("com.dorbevex.prefs.key_environment", tmpUrlManager.defaultEnvironment);
        }
        return tmpEnvironment;
    }

    /**
     * Does not check initialization; it only needs a non-null activity to host the dialog.
     */
    public static void displaySDKValidatorDialog(Activity activity) {
        if (activity == null) {
            logger.log("Activity parameter is null.", Severity.Error);
        } else {
            IntegrationCheck.showCheckDialog(activity);
        }
    }

    /**
     * The whole data string is the payload here, while the FCM variant reads the message entry of
     * the data map. The payload is logged before the init check. Returns true only when the SDK is
     * initialized and PushData.parse gives a non-null result, which is then handed to the push
     * manager.
     */
    public static boolean processHmsMessage(Context context, com.huawei.hms.push.RemoteMessage remoteMessage) {
        String stringMessage = remoteMessage.getData();
        logger.debug("HMS push payload " + stringMessage);
        if (isInitialized(hub)) {
            PushData pushData = PushData.parse(stringMessage);
            if (pushData != null) {
                hub.pushManager.onPushReceived(pushData);
                return true;
            }
        }
        return false;
    }

    public static boolean processFirebaseMessage(Context context, RemoteMessage remoteMessage) {
        // A data map without a message entry yields null, and that null goes to the debug log and
        // to PushData.parse.
        String stringMessage = remoteMessage.getData().get("message");
        logger.debug("FCM push payload " + stringMessage);
        if (isInitialized(hub)) {
            PushData pushData = PushData.parse(stringMessage);
            if (pushData != null) {
                hub.pushManager.onPushReceived(pushData);
                return true;
            }
        }
        return false;
    }

    /**
     * Logs a warning whenever the core is null, so each call rejected before init leaves a trace;
     * callers pass the static hub.
     */
    private static boolean isInitialized(AnalyticsCore core) {
        if (core != null) {
            return true;
        }
        Method method = NorleNor.class.getEnclosingMethod();
        if (method != null) {
            logger.log("NorleNor SDK not initialized. Couldn't execute method : " + method.getName(), Severity.Warning);
        } else {
            logger.log("NorleNor SDK not initialized. Couldn't execute method.", Severity.Warning);
        }
        return false;
    }

    /**
     * Returns true for the failure case, a null context, after logging an error;
     * checkConfigurationIsNull follows the same pattern for the configuration.
     */
    private static boolean checkContextNull(Context context) {
        if (context != null) {
            return false;
        }
        logger.log("Context must not be null", Severity.Error);
        return true;
    }

    private static boolean checkConfigurationIsNull(Configuration config) {
        if (config != null) {
            return false;
        }
        logger.log("Configuration must not be null", Severity.Error);
        return true;
    }

    /**
     * Builds a default Configuration whose verbosity copies the logger's current debug flag and
     * hands it to the two-argument init. The class monitor is reentrant, so that nested call does
     * not block. A call after a successful init only logs an error.
     */
    public static synchronized void init(Context context) {
        synchronized (NorleNor.class) {
            if (checkContextNull(context)) {
                logger.log("Initialisation of NorleNor SDK failed.", Severity.Error);
            } else if (hub == null) {
                Configuration config = new Configuration();
                config.isVerbose = Logger.debugEnabled;
                init(context, config);
            } else {
                logger.log("NorleNor SDK already initialised.", Severity.Error);
            }
        }
    }

    /**
     * The logger's main-thread handler, console listener and debug flag are installed before
     * isValid runs, so its error messages already reach them. The hub is created from the
     * application context and published to NorleNorInternal before startSDK, which reads it. An
     * invalid configuration leaves hub null, so init can be called again.
     */
    public static synchronized void init(Context context, Configuration config) {
        synchronized (NorleNor.class) {
            if (checkContextNull(context) || checkConfigurationIsNull(config)) {
                logger.log("Initialisation of NorleNor SDK failed.", Severity.Error);
            } else if (hub == null) {
                Logger.handler = new Handler(context.getMainLooper());
                Logger.consoleListener = config;
                Logger.debugEnabled = config.isVerbose();
                if (config.isValid()) {
                    hub = new AnalyticsCore(context.getApplicationContext(), config);
                    NorleNorInternal.setHub(hub);
                    startSDK(context.getApplicationContext(), config);
                } else {
                    logger.log("Initialisation of NorleNor SDK failed.", Severity.Error);
                }
            } else {
                logger.log("NorleNor SDK already initialised.", Severity.Error);
            }
        }
    }

    /**
     * Restores the session left open when the app last went to the background, then starts the
     * hub's components. The saved timestamp and local session id use 0 to mean absent. When both
     * exist, the session is reloaded and the seconds spent in the background are compared with
     * sessionType; if the session is kept, a dismissed event is logged for any in-app campaign
     * still recorded as displayed. The saved values are then cleared and persisted, so they are
     * used only once.
     */
    private static void startSDK(Context context, Configuration config) {
        SessionManager sessionManager = hub.sessionManager;
        SharedPreferences preferences = sessionManager.context.getSharedPreferences("com.norlenor.internal.logger.LogManager.preferences", Context.MODE_PRIVATE);
        sessionManager.passedInBackgroundAtMillis = Long.valueOf(preferences.getLong("passedInBackgroundAtMillis", 0));
        if (sessionManager.passedInBackgroundAtMillis.longValue() == 0) {
            sessionManager.passedInBackgroundAtMillis = null;
        }
        sessionManager.passedInBackgroundLocalSessionId = Long.valueOf(preferences.getLong("passedInBackgroundLocalSessionId", 0));
        if (sessionManager.passedInBackgroundLocalSessionId.longValue() == 0) {
            sessionManager.passedInBackgroundLocalSessionId = null;
        }
        if (!(sessionManager.passedInBackgroundLocalSessionId == null || sessionManager.passedInBackgroundAtMillis == null)) {
            sessionManager.currentSession = sessionManager.sender.getSession(sessionManager.passedInBackgroundLocalSessionId);
            // Milliseconds divided by 1000 give whole seconds: backgrounded at T and resumed at T
            // plus 200000 ms gives 200, which closes the session when sessionType is 120.
            Long timeSinceBeingInBg = Long.valueOf((System.currentTimeMillis() - sessionManager.passedInBackgroundAtMillis.longValue()) / 1000);
            if (timeSinceBeingInBg.longValue() > sessionManager.sessionType) {
                sessionManager.closeSession();
            } else {
                String identifier = sessionManager.getInAppDisplayedValue("campaign_identifier");
                if (identifier != null) {
                    sessionManager.logWithText(LogType.AUTOMATIC, "FALogNameInAppDismissed", identifier);
                }
            }
        }
        sessionManager.passedInBackgroundLocalSessionId = null;
        sessionManager.passedInBackgroundAtMillis = null;
        sessionManager.savePassedInBackground();
        Logger logger = sessionManager.logger;
        StringBuilder append = new StringBuilder().append("Session loaded ");
        Session session = sessionManager.currentSession;
        logger.debug(append.append(session != null ? session.toString() : null).toString());
        // Posts message 5 to the event dispatcher; message 6 follows 3000 ms later, after the
        // lifecycle monitor is registered.
        hub.eventDispatcher.handler.sendEmptyMessage(5);
        // The monitor is registered on the Application, so the start and stop of every activity
        // reach it from now on.
        ActivityLifecycleMonitor lifecycleMonitor = (ActivityLifecycleMonitor) hub.foregroundMonitor;
        ((Application) lifecycleMonitor.context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleMonitor);
        // Because && stops at the first false operand, the activity counter is incremented only
        // when the platform check passes; the foreground switch then fires at most once, because
        // it requires foreground to be false.
        if (com.dorbevex.android.internal.Configuration.Platform.DEFAULT
                .equals(com.dorbevex.android.internal.Configuration.Platform.CORDOVA)
                && ++lifecycleMonitor.activityCount >= 1 && !lifecycleMonitor.foreground) {
            lifecycleMonitor.foreground = true;
            lifecycleMonitor.listener.foregroundStateChanged(true);
        }
        hub.eventDispatcher.handler.sendEmptyMessageDelayed(6, 3000L);
        // registerDefaultNetworkCallback exists only from API 24. Below that, networkStateMonitor stays
        // null and callers must allow for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            hub.networkStateMonitor = new NetworkStateMonitor(hub.context);
            ((ConnectivityManager) hub.context.getSystemService("connectivity")).registerDefaultNetworkCallback(hub.networkStateMonitor);
        } else {
            hub.networkStateMonitor = null;
        }
        PushTokenManager pushManager = hub.eventTracker;
        PendingSyncHandler pushDispatcher = hub.eventDispatcher;
        // Token lookups run while holding the push manager's lock. FirebaseApp.getInstance throws
        // IllegalStateException when no default Firebase app exists; that is caught, so the SDK
        // runs without FCM. When Firebase is present but Google Play Services is not, an error is
        // logged instead. The FCM token arrives asynchronously through FcmTokenCallback, and an
        // HMS token is fetched on its own thread when an HMS app id is configured; both are given
        // the event dispatcher.
        synchronized (pushManager) {
            FirebaseInstanceId fid = null;
            try {
                fid = FirebaseInstanceId.getInstance(FirebaseApp.getInstance());
            } catch (IllegalStateException e) {
                pushManager.logger.debug("Firebase not initialized. No push notification system will be used.");
            }
            if (fid != null) {
                if (com.dorbevex.android.internal.Configuration.isGooglePlayServicesAvailable()) {
                    FirebaseInstanceId instance = FirebaseInstanceId.getInstance(FirebaseApp.getInstance());
                    instance.getInstanceId().continueWith(new FcmTokenCallback(pushManager, pushDispatcher));
                } else {
                    pushManager.logger.log("Failed to retrieve current Firebase token : Google Play Services not available.", Severity.Error);
                }
            }
            String appId = com.dorbevex.android.internal.Configuration.getHmsAppId();
            if (appId != null) {
                new HmsTokenThread(pushManager, appId, pushDispatcher).start();
            }
        }
        // As the last startup step, logs at Info level an integration report built from the
        // context and configuration.
        IntegrationCheck.logger.log("--------Checking NorleNor SDK setup--------\n" + IntegrationCheck.buildReport(context, config) + "\n--------------------------------------------------\n", Severity.Info);
    }

    public static String getSDKPlatform() {
        return "android";
    }
}
