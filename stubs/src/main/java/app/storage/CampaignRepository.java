// Stand-in for the bundled NorleNor SDK's SQLite store (SDK source not available; the tree imports
// it under seven package names): sessions, logs, campaigns and their triggers, user attributes, GDPR
// requests and the message archive, with the reads and writes the SDK classes of the tree call; what
// it stores is what the SDK's own readers read back.
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlenor.NorleNor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import api.request.InboxMessageJson;
import app.attribute.Attribute;
import app.attribute.AttributeAction;
import app.attribute.AttributeType;
import app.campaign.Campaign;
import app.campaign.trigger.Condition;
import app.campaign.trigger.Connector;
import app.campaign.trigger.Event;
import app.campaign.trigger.EventCondition;
import app.campaign.trigger.EventTrigger;
import app.campaign.trigger.Rule;
import app.logger.LogEntry;
import app.logger.Session;
import app.push.message.PushMessage;
import app.push.message.PushMessageStore;
import app.repository.MessageColumns;
import integration.check.Logger;
import sdk.tracking.client.core.storage.CampaignTable;

public class CampaignRepository extends SQLiteOpenHelper {
    public static final Logger logger = new Logger(CampaignRepository.class);

    /** Rebuilds a stored campaign from its row. */
    public interface CampaignFactory {
        Campaign fromCursor(Cursor cursor);
    }

    /** Rebuilds an archived message from its row. */
    public interface MessageConverter {
        PushMessage fromCursor(Cursor cursor);
    }

    public final CampaignFactory campaignFactory = new CampaignFactory() {
        @Override
        public Campaign fromCursor(Cursor cursor) {
            return readCampaign(cursor);
        }
    };

    public final MessageConverter messageConverter = new MessageConverter() {
        @Override
        public PushMessage fromCursor(Cursor cursor) {
            try {
                PushMessage message = InboxMessageJson.toInboxMessage(new JSONObject(cursor.getString(cursor.getColumnIndex("data"))));
                if (message != null) {
                    message.read = cursor.getInt(cursor.getColumnIndex("state")) > 0;
                }
                return message;
            } catch (JSONException | NullPointerException e) {
                logger.log("Unreadable archived message: " + e, NorleNor.Severity.Error);
                return null;
            }
        }
    };

    public CampaignRepository(Context context) {
        super(context, "norlenor.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE sessions (_id INTEGER PRIMARY KEY AUTOINCREMENT, session_local_id INTEGER UNIQUE, "
                + "session_id TEXT, id_date INTEGER, start_date INTEGER, closed INTEGER DEFAULT 0, appVersion TEXT, "
                + "sessionTimeOut INTEGER, buildNumber INTEGER, osVersion TEXT, languageCode TEXT, countryCode TEXT, "
                + "timeZoneOffset INTEGER, timeZoneName TEXT, sdkVersion TEXT, mobileCountryCode INTEGER, "
                + "mobileNetworkCode INTEGER)");
        db.execSQL("CREATE TABLE logs (_id INTEGER PRIMARY KEY AUTOINCREMENT, session_local_id INTEGER, log_type INTEGER, "
                + "log_date INTEGER, log_name TEXT, log_details TEXT, log_user_id TEXT, log_sent INTEGER DEFAULT 0, "
                + "byte_size INTEGER)");
        db.execSQL("CREATE TABLE campaigns (_id INTEGER PRIMARY KEY AUTOINCREMENT, identifier TEXT UNIQUE, type TEXT, "
                + "name TEXT, contents TEXT, start_date INTEGER, end_date INTEGER, delay INTEGER, viewed INTEGER DEFAULT 0, "
                + "triggered INTEGER DEFAULT 0, canceled INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, triggers_conf TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_identifier TEXT, "
                + "unless_event_triggered INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE event_conf (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_identifier TEXT, "
                + "count INTEGER DEFAULT 0, triggered INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE user_attribute (_id INTEGER PRIMARY KEY AUTOINCREMENT, customer_id TEXT, "
                + "customer_id_type TEXT, attribute_key TEXT, attribute_value TEXT, attribute_type TEXT, action_type TEXT, "
                + "attribute_added_time INTEGER)");
        db.execSQL("CREATE TABLE gdpr (_id INTEGER PRIMARY KEY AUTOINCREMENT, token TEXT, type TEXT, date TEXT, identifier TEXT)");
        db.execSQL("CREATE TABLE fa_push_message (id TEXT PRIMARY KEY, type TEXT, data TEXT, added_time INTEGER, state INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public SQLiteDatabase getWritableDb() {
        return getWritableDatabase();
    }

    //region Sessions and logs

    public synchronized boolean saveLog(LogEntry log) {
        ContentValues values = new ContentValues();
        values.put("session_local_id", log.sessionLocalId);
        values.put("log_type", log.logType.ordinal());
        values.put("log_date", log.date.getTime());
        values.put("log_name", log.name);
        values.put("log_details", log.details == null ? null : log.details.json.toString());
        values.put("log_user_id", log.userId);
        values.put("log_sent", log.sent ? 1 : 0);
        values.put("byte_size", log.numberOfCharacters);
        return getWritableDatabase().insert("logs", null, values) != -1;
    }

    public synchronized List<Session> getSessions() {
        List<Session> sessions = new ArrayList<>();
        try (Cursor cursor = getWritableDatabase().query("sessions", null, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                sessions.add(new Session(cursor));
            }
        }
        return sessions;
    }

    public synchronized Session getSessionByLocalId(long localId) {
        try (Cursor cursor = getWritableDatabase().query("sessions", null, "session_local_id=?",
                new String[]{String.valueOf(localId)}, null, null, null)) {
            return cursor.moveToFirst() ? new Session(cursor) : null;
        }
    }

    public Session getSession(Long localId) {
        return localId == null ? null : getSessionByLocalId(localId);
    }

    public synchronized List<LogEntry> getLogsForSession(long localId) {
        List<LogEntry> logs = new ArrayList<>();
        try (Cursor cursor = getWritableDatabase().query("logs", null, "session_local_id=?",
                new String[]{String.valueOf(localId)}, null, null, "log_date ASC, _id ASC")) {
            while (cursor.moveToNext()) {
                logs.add(LogEntry.fromCursor(cursor));
            }
        }
        return logs;
    }

    //endregion
    //region Campaigns

    /**
     * The campaign's trigger rules are kept in the server's triggers_conf form (read back by
     * Campaign.parseJson); each event condition gets an event_conf row and each unless event an
     * events row, whose ids the SDK's EventManager updates with their counts and states.
     */
    public synchronized long insertCampaign(Campaign campaign, PushMessageStore store) {
        ContentValues values = campaignValues(campaign);
        values.put("identifier", campaign.identifier);
        Rule rule = campaign.triggersConfig;
        try {
            values.put("triggers_conf", rule == null ? null : triggersJson(rule).toString());
        } catch (JSONException e) {
            logger.log("Unwritable campaign triggers: " + e, NorleNor.Severity.Error);
        }
        long id = getWritableDatabase().insertOrThrow("campaigns", null, values);
        campaign.databaseId = id;
        for (EventCondition condition : conditions(rule)) {
            ContentValues row = new ContentValues();
            row.put("campaign_identifier", campaign.identifier);
            row.put("count", condition.threshold);
            row.put("triggered", condition.triggered ? 1 : 0);
            condition.id = getWritableDatabase().insert("event_conf", null, row);
        }
        for (Event event : unlessEvents(rule)) {
            ContentValues row = new ContentValues();
            row.put("campaign_identifier", campaign.identifier);
            row.put("unless_event_triggered", event.negated ? 1 : 0);
            event.id = getWritableDatabase().insert("events", null, row);
        }
        return id;
    }

    private static List<EventCondition> conditions(Rule rule) {
        List<EventCondition> conditions = new ArrayList<>();
        if (rule != null && rule.triggers != null) {
            for (EventTrigger trigger : rule.triggers) {
                if (trigger.events != null) {
                    conditions.addAll(trigger.events);
                }
            }
        }
        return conditions;
    }

    private static List<Event> unlessEvents(Rule rule) {
        return rule == null || rule.group == null || rule.group.events == null ? new ArrayList<>() : rule.group.events;
    }

    private static JSONObject triggersJson(Rule rule) throws JSONException {
        JSONArray triggers = new JSONArray();
        for (EventTrigger trigger : rule.triggers == null ? new ArrayList<EventTrigger>() : rule.triggers) {
            JSONArray conditions = new JSONArray();
            for (EventCondition condition : trigger.events == null ? new ArrayList<EventCondition>() : trigger.events) {
                conditions.put(new JSONObject().put("identifier", condition.name).put("threshold", condition.count)
                        .put("operator", condition.operator.symbol)
                        .put("event", condition.event == null ? null : eventJson(condition.event)));
            }
            triggers.put(new JSONObject().put("boolean_logic", connector(trigger.connector))
                    .put("events_conf", trigger.events == null ? null : conditions));
        }
        JSONArray areas = new JSONArray();
        for (Condition area : rule.conditions == null ? new ArrayList<Condition>() : rule.conditions) {
            areas.put(new JSONObject().put("area_id", area.name).put("latitude", area.minValue).put("longitude", area.maxValue)
                    .put("radius", area.count).put("should_be_monitored", area.active));
        }
        JSONObject json = new JSONObject().put("every_time", rule.enabled).put("boolean_logic", connector(rule.connector))
                .put("triggers", rule.triggers == null ? null : triggers)
                .put("geofencing_areas", rule.conditions == null ? null : areas);
        if (rule.group != null) {
            JSONArray events = new JSONArray();
            for (Event event : unlessEvents(rule)) {
                events.put(eventJson(event));
            }
            json.put("unless_events", new JSONObject().put("boolean_logic", connector(rule.group.connector)).put("events", events));
        }
        return json;
    }

    private static JSONObject eventJson(Event event) throws JSONException {
        return new JSONObject().put("type", event.eventType == null ? -1 : event.eventType.ordinal()).put("name", event.name)
                .put("detail_string", event.detailString).put("detail_key", event.detailKey).put("detail_values", event.detailValues);
    }

    private static String connector(Connector connector) {
        return connector == null ? null : connector.value;
    }

    /** Reads the rules back, with the ids, counts and states of their event_conf and events rows. */
    private Rule readTriggers(String identifier, String type, JSONObject contents, String triggersConf) throws Exception {
        if (triggersConf == null) {
            return null;
        }
        Rule rule = Campaign.parseJson(new JSONObject().put("type", type).put("identifier", identifier).put("name", "")
                .put("contents", contents).put("start_date", 0).put("end_date", 0)
                .put("triggers_conf", new JSONObject(triggersConf))).triggersConfig;
        String[] args = {identifier};
        try (Cursor cursor = getWritableDatabase().query("event_conf", null, "campaign_identifier=?", args, null, null, "_id ASC")) {
            for (EventCondition condition : conditions(rule)) {
                if (cursor.moveToNext()) {
                    condition.id = cursor.getLong(cursor.getColumnIndex("_id"));
                    condition.threshold = cursor.getInt(cursor.getColumnIndex("count"));
                    condition.triggered = cursor.getInt(cursor.getColumnIndex("triggered")) == 1;
                }
            }
        }
        try (Cursor cursor = getWritableDatabase().query("events", null, "campaign_identifier=?", args, null, null, "_id ASC")) {
            for (Event event : unlessEvents(rule)) {
                if (cursor.moveToNext()) {
                    event.id = cursor.getLong(cursor.getColumnIndex("_id"));
                    event.negated = cursor.getInt(cursor.getColumnIndex("unless_event_triggered")) == 1;
                }
            }
        }
        return rule;
    }

    private static ContentValues campaignValues(Campaign campaign) {
        ContentValues values = new ContentValues();
        values.put("type", campaign.type == null ? null : campaign.type.names[0]);
        values.put("name", campaign.name);
        values.put("contents", campaign.contents == null ? null : campaign.contents.toString());
        values.put("start_date", campaign.startDate == null ? 0L : campaign.startDate.getTime());
        values.put("end_date", campaign.endDate == null ? Long.MAX_VALUE : campaign.endDate.getTime());
        values.put("delay", campaign.delay);
        values.put("viewed", campaign.viewed ? 1 : 0);
        values.put("triggered", campaign.triggered ? 1 : 0);
        values.put("canceled", campaign.canceled ? 1 : 0);
        return values;
    }

    public synchronized void updateCampaign(Campaign campaign) {
        getWritableDatabase().update("campaigns", campaignValues(campaign), "identifier=?", new String[]{campaign.identifier});
    }

    /**
     * Takes the campaign out of the running ones; its row stays readable by id, for the screen
     * that is being opened to show it.
     */
    public synchronized boolean deleteCampaign(Campaign campaign) {
        ContentValues values = new ContentValues();
        values.put("deleted", 1);
        return getWritableDatabase().update("campaigns", values, "identifier=? AND deleted=0", new String[]{campaign.identifier}) > 0;
    }

    public synchronized void removeTriggers(Campaign campaign) {
        String[] args = {campaign.identifier};
        getWritableDatabase().delete("events", "campaign_identifier=?", args);
        getWritableDatabase().delete("event_conf", "campaign_identifier=?", args);
    }

    /** The stored JSON contents of the campaign. */
    public JSONObject loadDetails(Campaign campaign) {
        return campaign.contents;
    }

    private Campaign readCampaign(Cursor cursor) {
        try {
            String stored = cursor.getString(cursor.getColumnIndex("contents"));
            JSONObject contents = stored == null ? new JSONObject() : new JSONObject(stored);
            String identifier = cursor.getString(cursor.getColumnIndex("identifier"));
            String type = cursor.getString(cursor.getColumnIndex("type"));
            Campaign campaign = Campaign.create(identifier, type, contents);
            campaign.contents = contents;
            campaign.databaseId = cursor.getLong(cursor.getColumnIndex("_id"));
            campaign.name = cursor.getString(cursor.getColumnIndex("name"));
            campaign.startDate = new Date(cursor.getLong(cursor.getColumnIndex("start_date")));
            campaign.endDate = new Date(cursor.getLong(cursor.getColumnIndex("end_date")));
            campaign.delay = cursor.getInt(cursor.getColumnIndex("delay"));
            campaign.viewed = cursor.getInt(cursor.getColumnIndex("viewed")) == 1;
            campaign.triggered = cursor.getInt(cursor.getColumnIndex("triggered")) == 1;
            campaign.canceled = cursor.getInt(cursor.getColumnIndex("canceled")) == 1;
            campaign.triggersConfig = readTriggers(identifier, type, contents,
                    cursor.getString(cursor.getColumnIndex("triggers_conf")));
            campaign.hasTriggers = campaign.triggersConfig != null;
            return campaign;
        } catch (Exception e) {
            logger.log("Unreadable stored campaign: " + e, NorleNor.Severity.Error);
            return null;
        }
    }

    public List<Campaign> readCampaigns(Cursor cursor) {
        List<Campaign> campaigns = new ArrayList<>();
        while (cursor.moveToNext()) {
            Campaign campaign = readCampaign(cursor);
            if (campaign != null) {
                campaigns.add(campaign);
            }
        }
        return campaigns;
    }

    /**
     * Running campaigns (not ended, not taken out); when includeViewed is false, only those to show:
     * not yet viewed, and with their triggers reached (or none).
     */
    public synchronized List<Campaign> getCampaigns(boolean includeViewed) {
        String now = Long.toString(new Date().getTime());
        String selection = includeViewed ? "end_date >= ? AND deleted = 0"
                : "end_date >= ? AND viewed = 0 AND deleted = 0 AND (triggered = 1 OR triggers_conf IS NULL)";
        try (Cursor cursor = getWritableDatabase().query("campaigns", CampaignTable.COLUMNS, selection,
                new String[]{now}, null, null, "_id ASC")) {
            return readCampaigns(cursor);
        }
    }

    public synchronized Campaign getCampaign(String identifier) {
        try (Cursor cursor = getWritableDatabase().query("campaigns", CampaignTable.COLUMNS, "identifier=?",
                new String[]{identifier}, null, null, null)) {
            return cursor.moveToFirst() ? readCampaign(cursor) : null;
        }
    }

    /**
     * The transition ("EnterArea" or "ExitArea") that a stored campaign's trigger watches for this
     * geofencing area; null when no trigger names the area.
     */
    public synchronized String getAreaTransition(String areaName) {
        List<Campaign> campaigns;
        try (Cursor cursor = getWritableDatabase().query("campaigns", CampaignTable.COLUMNS, null, null, null, null, null)) {
            campaigns = readCampaigns(cursor);
        }
        for (Campaign campaign : campaigns) {
            Rule rule = campaign.triggersConfig;
            if (rule == null || rule.triggers == null) {
                continue;
            }
            for (EventTrigger trigger : rule.triggers) {
                if (trigger.events == null) {
                    continue;
                }
                for (EventCondition condition : trigger.events) {
                    Event event = condition.event;
                    if (event != null && areaName != null && areaName.equals(event.detailString)
                            && ("EnterArea".equalsIgnoreCase(event.name) || "ExitArea".equalsIgnoreCase(event.name))) {
                        return event.name;
                    }
                }
            }
        }
        return null;
    }

    //endregion
    //region User attributes

    public synchronized List<Attribute> getAttributes() {
        List<Attribute> attributes = new ArrayList<>();
        try (Cursor cursor = getWritableDatabase().query("user_attribute", null, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                Attribute attribute = new Attribute(cursor.getString(cursor.getColumnIndex("customer_id")),
                        cursor.getString(cursor.getColumnIndex("customer_id_type")));
                attribute.key = cursor.getString(cursor.getColumnIndex("attribute_key"));
                String type = cursor.getString(cursor.getColumnIndex("attribute_type"));
                attribute.valueType = type == null ? AttributeType.STRING : AttributeType.valueOf(type);
                attribute.value = cursor.getString(cursor.getColumnIndex("attribute_value"));
                String action = cursor.getString(cursor.getColumnIndex("action_type"));
                for (AttributeAction candidate : AttributeAction.values()) {
                    if (candidate.value.equals(action)) {
                        attribute.action = candidate;
                    }
                }
                attribute.timestamp = cursor.getLong(cursor.getColumnIndex("attribute_added_time"));
                attributes.add(attribute);
            }
        }
        return attributes;
    }

    public synchronized void deleteAttribute(Attribute attribute) {
        getWritableDatabase().delete("user_attribute", "attribute_key = ? AND customer_id = ? AND action_type = ?",
                new String[]{attribute.key, String.valueOf(attribute.customerId), attribute.getActionName()});
    }

    public synchronized void deleteAttribute(String key, String customerId, AttributeAction action, String value) {
        getWritableDatabase().delete("user_attribute",
                "attribute_key = ? AND customer_id = ? AND action_type = ? AND attribute_value = ?",
                new String[]{key, String.valueOf(customerId), action.value, String.valueOf(value)});
    }

    //endregion
    //region Message archive

    public synchronized List<NorleNor.Message> getMessages(String filter) {
        List<NorleNor.Message> messages = new ArrayList<>();
        try (Cursor cursor = getWritableDatabase().query("fa_push_message", MessageColumns.COLUMNS, "type = ?",
                new String[]{filter}, null, null, "added_time DESC")) {
            while (cursor.moveToNext()) {
                PushMessage message = messageConverter.fromCursor(cursor);
                if (message != null) {
                    messages.add(message);
                }
            }
        }
        return messages;
    }

    public synchronized void setReadState(int state, String... ids) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        for (String id : ids) {
            getWritableDatabase().update("fa_push_message", values, "id = ?", new String[]{String.valueOf(id)});
        }
    }

    /** Deletes archived messages by id (the type argument is unused: ids are unique). */
    public synchronized void deleteRecords(int type, String... ids) {
        for (String id : ids) {
            getWritableDatabase().delete("fa_push_message", "id = ?", new String[]{String.valueOf(id)});
        }
    }

    //endregion
}
