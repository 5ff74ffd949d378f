/*
 * Describes one logged event that a campaign reacts to, parsed from JSON, and decides whether a
 * LogEntry matches it. matches first handles area enter and exit logs as a special case, then
 * needs equal name and log type, then checks detail rules by key, by values, or by both, with the
 * exact detail string as a fallback. Last, when the owning campaign's rule has an IsInArea
 * location event, the device location must also lie in that event's area.
 */
package app.campaign.trigger;

import android.location.Location;
import android.text.TextUtils;

import app.campaign.Campaign;

import app.logger.LogEntry;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Event {

    public long id;
    public LogEntry.LogType eventType;
    public String name;
    // optional
    public String detailString;
    public String detailKey;
    public JSONArray detailValues;
    public Campaign owner;

    public boolean required;
    public boolean negated;

    /**
     * Only type, name and the three detail fields come from JSON, and id, owner, required and
     * negated keep their defaults. A missing key makes optString return an empty string, which
     * hasDetailKey treats as absent; a missing array leaves detailValues null.
     */
    public static Event fromJson(JSONObject json) throws JSONException {

        Event event = new Event();
        event.eventType = LogEntry.LogType.fromOrdinal(json.getInt("type"));
        event.name = json.getString("name");
        event.detailString = json.optString("detail_string");
        event.detailKey = json.optString("detail_key");
        event.detailValues = json.optJSONArray("detail_values");
        return event;
    }


    public final boolean hasDetailKey() {
        return !TextUtils.isEmpty(detailKey);
    }

    public final boolean hasDetailValues() {
        return detailValues != null;
    }

    public boolean matches(LogEntry entry, Location location) {

        //Executing PUSH WITH EASY TRIGGER FOR ENTER AND EXIT AREA

        if (name.equalsIgnoreCase("EnterArea") && "FALogNameUserEnteredArea".equals(entry.name)) {
            // Area enter and exit logs match on the details text alone, ignoring case, and skip
            // both the type check and the geofence step.
            return entry.details.toString().equalsIgnoreCase(detailString);
        } else if (name.equalsIgnoreCase("ExitArea") && "FALogNameUserExitedArea".equals(entry.name)) {
            return entry.details.toString().equalsIgnoreCase(detailString);
        }

        // Name and log type must both match
        if (!name.equals(entry.name) || eventType != entry.logType) return false;


        // Compare details if provided
        boolean hasDetails = !TextUtils.isEmpty(detailString) || hasDetailKey() || hasDetailValues();
        // With no detail criteria, name and type decide alone. Otherwise at most one of the three
        // branches below runs, because each needs a different mix of key and values.
        if (hasDetails) {
            boolean detailsMatch = false;

            if (hasDetailKey() && !hasDetailValues()) {
                // Key only: the entry matches if any of its detail keys equals detailKey, whatever
                // the value.
                Iterator<String> keys = entry.details.json.keys();
                while (keys.hasNext()) {
                    if (keys.next().equals(detailKey)) {
                        detailsMatch = true;
                        break;
                    }
                }
            }

            if (!detailsMatch && !hasDetailKey() && hasDetailValues()) {
                // Values only: the whole details text must equal one listed value, e.g. "gold"
                // matches ["silver","gold"].
                for (int i = 0; i < detailValues.length(); i++) {
                    if (entry.details.toString().equals(detailValues.optString(i))) {
                        detailsMatch = true;
                        break;
                    }
                }
            }

            if (!detailsMatch && hasDetailKey() && hasDetailValues()) {
                final JSONObject entryDetails = entry.details.json;
                Iterator<String> keys = entryDetails.keys();
                // Key and values: only the value stored under detailKey is compared, as a string,
                // with each listed value.
                while (!detailsMatch && keys.hasNext()) {
                    String key = keys.next();
                    if (!detailKey.equals(key)) continue;
                    String value = entryDetails.optString(key);
                    for (int i = 0; i < detailValues.length(); i++) {
                        if (value.equals(detailValues.optString(i))) {
                            detailsMatch = true;
                            break;
                        }
                    }
                }
            }

            // Fall back to the plain detail string
            if (!detailsMatch && (TextUtils.isEmpty(detailString) || !entry.details.toString().equals(detailString))) {
                // A failed key or value check still passes when detailString is non-empty and
                // equals the details text exactly.
                return false;
            }
        }

        // A geofenced campaign only matches inside the area of its first location event
        boolean matches = true;
        if (owner != null) {
            Event firstGeoFencedEvent = null;
            final Rule rule = owner.triggersConfig;
            if (rule != null) {
                for (EventTrigger eventTrigger : rule.triggers) {
                    // Once found, the first IsInArea event is kept and later triggers cannot
                    // replace it.
                    if (firstGeoFencedEvent != null) continue;
                    firstGeoFencedEvent = eventTrigger.firstLocationEvent();
                }
            }
            if (firstGeoFencedEvent != null) {
                final List<String> triggeredAreaIds = owner.getTriggeredAreaIds(location);
                // The area event's detailString is looked up among the area ids the campaign
                // reports for this location.
                matches = triggeredAreaIds.contains(firstGeoFencedEvent.detailString);
            }
        }
        return matches;
    }
}
