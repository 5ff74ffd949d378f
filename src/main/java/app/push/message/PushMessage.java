package app.push.message;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.norlenor.NorleNor;
import com.norlenor.internal.NorleNorInternal;

import app.campaign.Campaign;
import app.campaign.ClassicCampaign;
import app.campaign.EvaluationCampaign;
import app.campaign.TemplateCampaign;
import app.campaign.UrlCampaign;
import app.pending.PendingSyncHandler;
import api.request.CacheFolders;
import integration.check.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data holder for a received message. getParameters returns the map itself, so changes made by
 * callers show up in this message.
 */
public class PushMessage implements NorleNor.Message {

    // The date of the push message
    // can be null
    public Date date;

    // The category of the push message
    public String category;

    // The unique identifier of the push message
    public String identifier;

    // The notification id of the push message
    public int notificationId;

    // True if the message is to be also shown as an in-app message
    public boolean inApp;

    // True if the notification has been dismissed
    public boolean notificationDismissed;

    // True if the message has been read
    public boolean read;

    // True if the message is to be shown as a push notification
    public boolean push;

    // the type of in-app message
    // can be null if the message is not an in-app one, or silent
    public String type;

    // True if the message is to be shown as a silent push notification
    public boolean silent;

    // The push notification message
    public String body;

    // Layout chosen to display in app
    public String layout;

    // The push notification title
    public String title;

    // Push message data
    // can be null
    public JSONObject data;

    // The content url of the push message
    public String contentUrl;

    // The opening url of the push message
    public String openingUrl;

    public final Map<String, String> parameters = new HashMap<>();

    public Logger logger = new Logger(PushMessage.class);

    @Override
    public String getBody() {
        return this.body;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    @Override
    public String getContentUrl() {
        return this.contentUrl;
    }

    @Override
    public void cancelNotification(Context context) {
        // A null context is ignored. NotificationManager.cancel(tag, id) needs both identifier and
        // notificationId to equal the values the notification was posted with.
        if (context == null) return;

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(identifier, notificationId);
    }

    @Override
    public Date getDate() {
        return this.date;
    }

    @Override
    public void displayInApp() {
        // One-element arrays let the listener hand back the core's context and handler. They stay
        // null unless init has run, and they are read right after componentInit returns.
        Context[] contexts = new Context[1];
        PendingSyncHandler[] handlers = new PendingSyncHandler[1];
        NorleNorInternal.componentInit(new InternalComponentListener(this, contexts, handlers));

        try {
            Campaign campaign = null;
            boolean readyToDisplay = true;

            // type is only looked at when inApp is true; an unknown type leaves campaign null and
            // nothing is shown.
            if (inApp) {
                switch (type) {
                    case "native":
                        campaign = ClassicCampaign.fromJson(identifier, data);
                        break;

                    case "evaluation":
                        campaign = EvaluationCampaign.fromJson(identifier, data);
                        break;

                    case "template":
                        campaign = TemplateCampaign.fromJson(identifier, data);
                        // Only template campaigns can be deferred; every other type displays at
                        // once.
                        readyToDisplay = CacheFolders.isReady(campaign);
                        break;

                    case "url":
                        campaign = UrlCampaign.fromJson(identifier, data);
                        break;
                }
            }

            if (campaign != null) {
                // The full data object is stored on the campaign before it is displayed or
                // deferred.
                campaign.contents = data;
                if (readyToDisplay) {
                    campaign.display(contexts[0]);
                } else {
                    // Not ready yet: post the campaign to the pending sync handler
                    PendingSyncHandler handler = handlers[0];
                    // The cast holds because readyToDisplay turns false only in the template case.
                    TemplateCampaign templateCampaign = (TemplateCampaign) campaign;
                    // The handler decides what 3 means. The campaign travels as a Parcelable under
                    // this bundle key, and the receiver must read it with the same key.
                    Message message = Message.obtain(handler.handler, 3);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.dorbevex.android.internal.object.campaigns", templateCampaign);
                    message.setData(bundle);
                    handler.handler.sendMessage(message);
                }
            }
        } catch (JSONException e) {
            // A parse failure from any fromJson is logged, and nothing is displayed or posted.
            this.logger.log("Unable to display In-App. " + e.getMessage(), NorleNor.Severity.Error);
        }
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public String getLayout() {
        return layout;
    }

    @Override
    public int getNotificationId() {
        return this.notificationId;
    }

    @Override
    public String getOpeningUrl() {
        return this.openingUrl;
    }

    @Override
    public Map<String, String> getParameters() {
        return this.parameters;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public boolean isInApp() {
        return this.inApp;
    }

    @Override
    public boolean isNotificationDismissed() {
        return this.notificationDismissed;
    }

    @Override
    public boolean isPush() {
        return this.push;
    }

    @Override
    public boolean isRead() {
        return this.read;
    }

    @Override
    public boolean isSilent() {
        return this.silent;
    }
}
