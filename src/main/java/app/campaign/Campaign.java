/*
 * Models a server-defined campaign and turns its JSON description into one of several concrete
 * subclasses, chosen in create from the type string. parseList passes each entry of a keyed JSON
 * object to parseJson. parseJson also builds the Rule tree of event triggers, geofence areas and
 * an unless group. evaluateTriggers and getTriggeredAreaIds later read that tree against the
 * device location and an event count. Identity rests only on identifier, which drives equals,
 * hashCode, database deletion and the cache paths of template campaigns. Subclasses implement
 * display and extend the shared parcel layout by appending their own fields after the base ones.
 */
package app.campaign;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.inbox.FollowPushAdapter;

import api.request.CacheFolders;
import api.request.InboxMessageJson;
import api.request.ServerUploader;
import app.campaign.trigger.Comparison;
import app.campaign.trigger.Condition;
import app.campaign.trigger.Connector;
import app.campaign.trigger.Event;
import app.campaign.trigger.EventCondition;
import app.campaign.trigger.EventTrigger;
import app.campaign.trigger.Rule;
import app.campaign.trigger.RuleGroup;
import app.push.message.PushMessage;
import app.storage.CampaignRepository;
import app.util.AppUtils;
import integration.check.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>A campaign abstract class.</p>
 */
public abstract class Campaign implements Parcelable, FollowPushAdapter {

    public static final Logger LOG = new Logger(Campaign.class);

    /**
     * Server key of the campaign; equality, hashing, the database row and the template cache
     * folders all key on it, so it must be set before equals, hashCode or deleteFromDatabase is
     * used.
     */
    public String identifier;

    /**
     * Taken from start_instant and end_instant when present, otherwise from the second-based
     * start_date and end_date.
     */
    public Date startDate;
    public Date endDate;

    public CampaignType type;

    /**
     * The raw contents object from the server; it is written to parcels as JSON text and passed on
     * as the follow message data.
     */
    public JSONObject contents;

    public boolean viewed;
    public boolean triggered;
    public boolean canceled;

    /**
     * Read from the optional delay key, 0 when absent.
     */
    public int delay;

    public long databaseId;
    public String name;

    /**
     * Optional title and body from contents, null when absent; createFollowMessage copies them
     * into the message.
     */
    public String title;
    public String body;

    // The trigger conditions to evaluate
    public Rule triggersConfig;
    /**
     * True only when parseJson found a non-empty triggers_conf; deleteFromDatabase uses it to
     * decide whether stored triggers must be removed as well.
     */
    public boolean hasTriggers;

    /**
     * No-arg constructor for the factory methods, which fill the public fields directly.
     */
    public Campaign() {}

    /**
     * Picks the subclass by matching type against each CampaignType's aliases in turn, ignoring
     * case, so both "classic" and "automated_classic" yield a ClassicCampaign. Only the five
     * listed types are accepted; any other string, including the banner and embedded view names,
     * is logged and thrown as an Exception.
     */
    public static Campaign create(String identifier, String type, JSONObject contentsObject) throws Exception {
        Campaign campaign;

        if (CampaignType.CLASSIC.matchesName(type)) {
            campaign = ClassicCampaign.fromJson(identifier, contentsObject);
        } else if (CampaignType.EVALUATION.matchesName(type)) {
            campaign = EvaluationCampaign.fromJson(identifier, contentsObject);
        } else if (CampaignType.IN_APP_URL.matchesName(type)) {
            campaign = UrlCampaign.fromJson(identifier, contentsObject);
        } else if (CampaignType.LOCAL_NOTIFICATION.matchesName(type)) {
            // Local notifications get no contents parsing; the whole contents object is kept as
            // JSON text in nativeId.
            NativeCampaign nativeCampaign = new NativeCampaign();
            nativeCampaign.type = CampaignType.LOCAL_NOTIFICATION;
            nativeCampaign.identifier = identifier;
            nativeCampaign.nativeId = contentsObject.toString();
            campaign = nativeCampaign;
        } else if (CampaignType.IN_APP_TEMPLATE.matchesName(type)) {
            campaign = TemplateCampaign.fromJson(identifier, contentsObject);
        } else {
            String errorString = "Unknown type : " + type;
            LOG.log(errorString, NorleNor.Severity.Error);
            throw new Exception(errorString);
        }
        // Applied after the subclass factory for every type; a missing key leaves the field null
        // rather than an empty string.
        campaign.title = contentsObject.optString("title", null);
        campaign.body = contentsObject.optString("body", null);

        return campaign;
    }

    /**
     * Requires type, identifier, contents and name, and throws JSONException when any of them is
     * missing. Each date needs either its instant form or its epoch-seconds form; for example
     * start_date 60 becomes a Date 60000 ms after the epoch.
     */
    public static Campaign parseJson(JSONObject campaignObject) throws Exception {
        String type = campaignObject.getString("type");
        String identifier = campaignObject.getString("identifier");

        JSONObject contentsObject = campaignObject.getJSONObject("contents");

        Campaign campaign = create(identifier, type, contentsObject);

        campaign.name = campaignObject.getString("name");

        if (campaignObject.has("start_instant")) {
            campaign.startDate = AppUtils.parseDate(campaignObject.getString("start_instant"));
        } else {
            campaign.startDate = new Date(campaignObject.getLong("start_date") * 1000);
        }
        if (campaignObject.has("end_instant")) {
            campaign.endDate = AppUtils.parseDate(campaignObject.getString("end_instant"));
        } else {
            campaign.endDate = new Date(campaignObject.getLong("end_date") * 1000);
        }
        campaign.contents = contentsObject;
        campaign.delay = campaignObject.optInt("delay", 0);

        boolean hasTrigger = false;

        // The trigger tree is built only when triggers_conf holds a non-empty value. Otherwise
        // triggersConfig stays null and hasTriggers false, so evaluateTriggers returns false and
        // activeGeofencingAreas returns an empty list.
        if (InboxMessageJson.hasNonEmptyValue(campaignObject, "triggers_conf")) {
            hasTrigger = true;

            JSONObject triggerConfig = campaignObject.optJSONObject("triggers_conf");

            Rule rule = new Rule();
            // every_time is required; boolean_logic is optional, and Connector.fromString receives
            // an empty string when it is absent.
            rule.enabled = triggerConfig.getBoolean("every_time");
            rule.connector = Connector.fromString(triggerConfig.optString("boolean_logic"));

            // Parse event triggers
            if (InboxMessageJson.hasNonEmptyValue(triggerConfig, "triggers")) {
                JSONArray triggers = triggerConfig.getJSONArray("triggers");

                List<EventTrigger> eventTriggers = new ArrayList<>();

                for (int i = 0; i < triggers.length(); i++) {
                    JSONObject trigger = triggers.getJSONObject(i);

                    EventTrigger eventTrigger = new EventTrigger();
                    eventTrigger.connector = Connector.fromString(trigger.optString("boolean_logic"));

                    if (InboxMessageJson.hasNonEmptyValue(trigger, "events_conf")) {
                        JSONArray events = trigger.getJSONArray("events_conf");

                        List<EventCondition> eventConditions = new ArrayList<>();

                        for (int j = 0; j < events.length(); j++) {
                            JSONObject event = events.getJSONObject(j);

                            EventCondition eventCondition = new EventCondition();
                            eventCondition.name = event.optString("identifier");
                            // The configured threshold defaults to 1 and is stored in count; the
                            // threshold field that evaluateTriggers compares against count is not
                            // set here.
                            eventCondition.count = event.optInt("threshold", 1);
                            eventCondition.operator = Comparison.fromSymbol(event.optString("operator"));

                            JSONObject eventTrigger1 = event.optJSONObject("event");

                            if (eventTrigger1 != null) {
                                eventCondition.event = Event.fromJson(eventTrigger1);
                            }
                            // Starts false; evaluateTriggers sets it once the condition is met and
                            // never clears it.
                            eventCondition.negated = false;

                            eventConditions.add(eventCondition);
                        }

                        eventTrigger.events = eventConditions;
                    }

                    eventTriggers.add(eventTrigger);
                }

                rule.triggers = eventTriggers;
            }

            // Parse geofence triggers
            if (InboxMessageJson.hasNonEmptyValue(triggerConfig, "geofencing_areas")) {
                JSONArray areas = triggerConfig.getJSONArray("geofencing_areas");

                List<Condition> conditions = new ArrayList<>();

                for (int i = 0; i < areas.length(); i++) {
                    JSONObject item = areas.getJSONObject(i);
                    Condition condition = new Condition();
                    // Geofence data reuses Condition fields: latitude goes into minValue,
                    // longitude into maxValue and the radius into count, which is how
                    // getTriggeredAreaIds reads them back. Every key is required, so one
                    // incomplete area makes the whole campaign fail to parse.
                    condition.name = item.getString("area_id");
                    condition.minValue = (item.getDouble("latitude"));
                    condition.maxValue = (item.getDouble("longitude"));
                    condition.count = (item.getInt("radius"));
                    condition.active = (item.getBoolean("should_be_monitored"));
                    conditions.add(condition);
                }

                rule.conditions = conditions;
            }

            // Parse the "unless" group of events
            if (InboxMessageJson.hasNonEmptyValue(triggerConfig, "unless_events")) {
                // Unlike the other sections, unless_events must be an object holding a required
                // events array; every event in it is marked required.
                JSONObject notTrigger = triggerConfig.getJSONObject("unless_events");

                RuleGroup ruleGroup = new RuleGroup();
                ruleGroup.connector = Connector.fromString(notTrigger.optString("boolean_logic"));

                JSONArray events = notTrigger.getJSONArray("events");
                List<Event> eventConditions = new ArrayList<>();

                for (int j = 0; j < events.length(); j++) {
                    JSONObject event = events.getJSONObject(j);
                    Event eventCondition = Event.fromJson(event);
                    eventCondition.required = true;
                    eventConditions.add(eventCondition);
                }

                ruleGroup.events = eventConditions;

                rule.group = ruleGroup;
            }

            campaign.triggersConfig = rule;
        }

        campaign.hasTriggers = hasTrigger;

        return campaign;
    }

    /**
     * Parses each value of data on its own, in the order data.keys() yields them, so one malformed
     * campaign does not stop the rest. A failure is reported to serverUploader with the key and
     * the exception message, and that campaign is left out of the returned list.
     */
    public static List<Campaign> parseList(JSONObject data, ServerUploader serverUploader) {
        List<Campaign> campaigns = new ArrayList<>();
        // parse campaignsJsonObject
        Iterator<String> campaignsKeys = data.keys();
        while (campaignsKeys.hasNext()) {

            String key = campaignsKeys.next();

            try {
                JSONObject object = data.getJSONObject(key);
                Campaign campaign = parseJson(object);
                campaigns.add(campaign);
            } catch (Exception e) {
                // report the parsing error
                final StringBuilder errorBuilder = new StringBuilder("An error occurred while parsing ").append(key).append(" : ");
                errorBuilder.append(e.getMessage());
                serverUploader.reportCampaignError(key, errorBuilder.toString());
            }
        }
        return campaigns;
    }

    /**
     * Returns false without doing anything when the repository is null. The row delete and the
     * trigger removal run while holding the repository's monitor, so they do not interleave with
     * other code synchronizing on it. File cleanup happens after that, and only when a row was
     * actually deleted.
     */
    public boolean deleteFromDatabase(CampaignRepository campaignRepository) {
        boolean deleted = false;

        if (campaignRepository != null) {
            synchronized (campaignRepository) {
                SQLiteDatabase db = campaignRepository.getDatabase();

                String[] values = {String.valueOf(identifier)};
                // delete returns the number of affected rows, so zero means no campaign with this
                // identifier was stored.
                deleted = db.delete("campaigns", "identifier=?", values) != 0;

                if (hasTriggers) {
                    campaignRepository.removeTriggers(this);
                }
            }

            if (deleted) {
                // Template campaigns also own a downloaded zip and an extracted folder, both named
                // by identifier; failing to remove them is only logged and does not change the
                // return value.
                if(type.equals(CampaignType.IN_APP_TEMPLATE)){
                    String uidZipFile = identifier;

                    File zipFileObject = CacheFolders.zipFile(uidZipFile);
                    File outputDirectory = CacheFolders.outputFile(uidZipFile);

                    if (zipFileObject.exists()) {

                        if (zipFileObject.delete()) {
                            CacheFolders.logger.debug("Zip file for this identifier campaign " + uidZipFile + " deleted.");
                        } else {
                            CacheFolders.logger.debug("Zip file for this identifier campaign " + uidZipFile + " could not be deleted.");
                        }
                    }

                    if (outputDirectory.exists()) {

                        if (AppUtils.deleteRecursively(outputDirectory)) {
                            CacheFolders.logger.debug("Folder with this identifier campaign " + uidZipFile + " deleted.");
                        } else {
                            CacheFolders.logger.debug("Folder with this identifier campaign " + uidZipFile + " could not be deleted.");
                        }
                    }
                }
                LOG.debug(new StringBuilder("Campaign ").append(this.identifier).append(" deleted. No longer on going.").toString());
            }
        }

        return deleted;
    }

    /**
     * Returns a new list of the geofence areas flagged should_be_monitored; it is empty when there
     * is no trigger config or no areas.
     */
    public List<? extends Condition> activeGeofencingAreas() {
        if (this.triggersConfig == null) {
            return new ArrayList<>();
        }

        List<Condition> activeAreas = new ArrayList<>();
        List<Condition> conditions = this.triggersConfig.conditions;

        if (conditions != null) {
            for (Condition condition : conditions) {
                if (condition.active) {
                    activeAreas.add(condition);
                }
            }
        }

        return activeAreas;
    }

    /**
     * Each concrete campaign type shows itself using the given context.
     */
    public abstract void display(Context context);

    @Override
    public PushMessage createFollowMessage() {
        PushMessage msg = new PushMessage();
        msg.title = title;
        msg.body = body;
        msg.date = new Date(System.currentTimeMillis());
        msg.identifier = identifier;
        msg.data = contents;
        return msg;
    }

    /**
     * Returns a list with the identifiers for the triggered areas.
     *
     * @param location A location to check against the campaign areas
     * @return A list of string identifiers for the areas that have been activated
     */
    public List<String> getTriggeredAreaIds(Location location) {
        List<String> triggeredAreas = new ArrayList<>();

        if (location == null) {
            return triggeredAreas;
        }

        List<Condition> conditions = this.triggersConfig.conditions;

        if (conditions != null) {
            for (Condition condition : conditions) {
                // Each area center is rebuilt from the latitude and longitude stored in minValue
                // and maxValue.
                Location areaLocation = new Location("CampaignGeofencingArea");
                areaLocation.setLatitude(condition.minValue);
                areaLocation.setLongitude(condition.maxValue);

                // Location.distanceTo gives meters and is compared strictly against the radius
                // kept in count: with radius 100, a device 80 m away adds the area id, and one
                // exactly 100 m away does not.
                if (location.distanceTo(areaLocation) < condition.count) {
                    triggeredAreas.add(condition.name);
                }
            }
        }

        return triggeredAreas;
    }

    public boolean hasLocationTriggers() {
        // False when there is no trigger config; otherwise the answer comes entirely from the
        // Rule.
        return this.triggersConfig != null && this.triggersConfig.shouldSkipOnRandomGeneration();
    }

    /**
     * Determine whether this campaign equals to the given one
     *
     * @param object The other object to check equality
     * @return True if the identifiers of the two campaigns are equal, otherwise false
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof Campaign)) {
            return false;
        }

        Campaign campaign = (Campaign) object;
        // Compares identifiers only, across subclasses too, so two campaigns of different types
        // that share an identifier are equal; hashCode follows the same rule.
        return this.identifier.equals(campaign.identifier);
    }

    @Override
    public int hashCode() {
        return this.identifier.hashCode();
    }

    /**
     * Determine whether the campaign event triggers conditions should be considered as actionable.
     *
     * @param location The current device location
     * @return True if the device should trigger the campaign
     */
    public boolean evaluateTriggers(Location location, int currentEventCount) {
        // OR is the fallback whenever a connector is missing at the rule level or the trigger
        // level.
        Connector defaultConnector = Connector.OR;
        boolean shouldTrigger = false;

        // Without event triggers the result is false, even when geofence areas are configured.
        if (this.triggersConfig == null ||
                this.triggersConfig.triggers == null) {
            return false;
        }
        Connector connector = this.triggersConfig.connector != null ? this.triggersConfig.connector : defaultConnector;
        // Each fold starts from the connector's ordered flag and combines values one at a time
        // through apply.
        boolean satisfied = connector.ordered;

        // Area ids are computed once, because every location condition checks against the same
        // location.
        List<String> triggeredAreaIds = getTriggeredAreaIds(location);

        for (EventTrigger eventTrigger : this.triggersConfig.triggers) {
            connector = eventTrigger.connector != null ? eventTrigger.connector : defaultConnector;
            boolean satisfiedCondition = connector.ordered;

            if (eventTrigger.events != null) {
                for (EventCondition eventCondition : eventTrigger.events) {
                    boolean unmetCondition;

                    // determine if the condition is met
                    if (eventCondition.isAppLaunchCount()) {
                        // App launch conditions are met only when the stored count equals
                        // currentEventCount exactly; no other kind of condition uses
                        // currentEventCount.
                        unmetCondition = eventCondition.count != currentEventCount;
                    } else if ("location_event".equals(eventCondition.name)
                            && eventCondition.event != null
                            && "IsInArea".equals(eventCondition.event.name)) {
                        // A location condition is met when the area id in the event's detailString
                        // is among the areas the device is currently inside.
                        String areaId = eventCondition.event.detailString;
                        unmetCondition = !triggeredAreaIds.contains(areaId);
                    } else {
                        // The switch records whether the condition is unmet. For example,
                        // GREATER_THAN with threshold 2 and count 3 gives 2 > 3, false, so the
                        // condition is met. STRICT_GREATER_THAN with both values at 3 gives 3 >=
                        // 3, true, so it is unmet. Any other operator requires equality.
                        switch (eventCondition.operator) {
                            case GREATER_THAN:
                                unmetCondition = eventCondition.threshold > eventCondition.count;
                                break;
                            case LESSER_THAN:
                                unmetCondition = eventCondition.threshold < eventCondition.count;
                                break;
                            case STRICT_GREATER_THAN:
                                unmetCondition = eventCondition.threshold >= eventCondition.count;
                                break;
                            case STRICT_LESSER_THAN:
                                unmetCondition = eventCondition.threshold <= eventCondition.count;
                                break;
                            default:
                                unmetCondition = eventCondition.threshold != eventCondition.count;
                                break;
                        }
                    }
                    // negated acts as a sticky met-at-least-once flag: a met condition sets it,
                    // and an unmet one keeps the previous value.
                    eventCondition.negated = !unmetCondition || eventCondition.negated;
                    satisfiedCondition = connector.apply(satisfiedCondition, !unmetCondition);
                }
            }

            // The connector variable was reused for this trigger's own logic, so the rule-level
            // connector is looked up again before this trigger's result is folded into the overall
            // one.
            connector = this.triggersConfig.connector != null ? this.triggersConfig.connector : defaultConnector;
            satisfied = connector.apply(satisfied, satisfiedCondition);
        }

        shouldTrigger = satisfied;

        return shouldTrigger;
    }

    @Override
    public String toString() {
        // Lists identity, schedule, type, contents and state flags for logging.
        StringBuilder builder = new StringBuilder("Campaign{")
                .append("databaseId=").append(this.databaseId)
                .append(", identifier=").append('\'').append(this.identifier).append('\'')
                .append(", name=").append('\'').append(this.name).append('\'')
                .append(", startDate=").append(this.startDate)
                .append(", endDate=").append(this.endDate)
                .append(", type=").append(this.type)
                .append(", content=").append('\'').append(this.contents).append('\'')
                .append(", isViewed=").append(this.viewed).append('\'')
                .append(", isTriggered=").append(this.triggered).append('\'')
                .append(", isCanceled=").append(this.canceled).append('\'')
                .append(", delay=").append(this.delay).append('\'')
                .append('}');
        return builder.toString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only identifier, contents, delay and type are parceled, in this order, and the Parcel
        // constructor reads them back in the same order. Name, dates, title, body and trigger data
        // are not carried over. Subclasses must append their own fields after calling this.
        dest.writeString(identifier);
        dest.writeString(contents.toString());
        dest.writeInt(delay);
        dest.writeString(type.name());
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; contents that fail to parse as JSON
     * become null instead of aborting.
     */
    public Campaign(Parcel in) {
        identifier = in.readString();
        try {
            contents = new JSONObject(in.readString());
        } catch (JSONException e) {
            contents = null;
        }
        delay = in.readInt();
        // type is restored by its enum constant name, not by a server alias.
        type = CampaignType.valueOf(in.readString());
    }

    /**
     * Describes each type of campaign in order to be robust with the api.
     */
    public enum CampaignType {
        /**
         * Each constant lists the server type strings it accepts; the first four also accept a
         * form prefixed with automated_.
         */
        IN_APP_TEMPLATE("faiatemplate", "automated_faiatemplate"),
        CLASSIC("classic", "automated_classic"),
        IN_APP_URL("rich", "automated_rich"),
        EVALUATION("evaluation", "automated_evaluation"),
        LOCAL_NOTIFICATION("local_notif"),
        BANNER_VIEW("banner_view"),
        EMBEDDED_VIEW("embedded_view");

        public final String[] names;

        CampaignType(String... names) {
            this.names = names;
        }

        /**
         * Checks whether a given type string matches a specific type enum.
         *
         * @param type A campaign type string from the server.
         * @return True if this enum holds the given string as one of its values, otherwise false.
         */
        public boolean matchesName(String type) {
            // Any alias that matches ignoring case makes the result true; a null type matches
            // nothing, because equalsIgnoreCase returns false for null.
            boolean matches = false;

            for (String name : names) {
                matches |= name.equalsIgnoreCase(type);
            }

            return matches;
        }
    }
}
