/*
 * Keeps an in-memory list of campaigns from the repository and writes trigger state back to the
 * "events" and "event_conf" tables as log entries match. reloadCampaigns fills the list, and
 * collectEvents reads it. markEventTriggered and incrementCount change in-memory objects and then
 * persist them while holding the repository's lock. The launch count is read from the
 * configuration preferences at construction.
 */
package app.events;

import android.content.ContentValues;
import android.location.Location;

import com.dorbevex.android.internal.Configuration;

import app.campaign.Campaign;
import app.campaign.trigger.EventTrigger;
import app.campaign.trigger.Event;
import app.campaign.trigger.EventCondition;
import app.campaign.trigger.Rule;
import app.campaign.trigger.RuleGroup;
import app.storage.CampaignRepository;
import app.logger.LogEntry;

import integration.check.Logger;

import java.util.ArrayList;
import java.util.List;

public class EventManager {

    public static final Logger logger = new Logger(EventManager.class);

    private static final String PREF_APP_LAUNCH_COUNT = "app_launch_count";

    public final CampaignRepository database;

    public final List<Campaign> campaigns = new ArrayList<>();

    public int launchCount;

    public EventManager(CampaignRepository database) {
        this.database = database;
        // Configuration.INSTANCE.preferences must be non-null here. A missing key gives 0.
        this.launchCount = Configuration.INSTANCE.preferences.getInt(PREF_APP_LAUNCH_COUNT, 0);
    }

    /**
     * Skips untriggered campaigns. A campaign without trigger config adds nothing, and so does one
     * whose rule has no group. Events shared by campaigns appear once per campaign.
     */
    public final List<Event> collectEvents() {
        final ArrayList<Event> events = new ArrayList<>();
        for (final Campaign campaign : campaigns) {
            // Only campaigns which rules have been triggered
            if (!campaign.triggered) {
                continue;
            }

            List<Event> ev = null;
            final Rule r = campaign.triggersConfig;
            if (r != null) {
                final RuleGroup rg = r.group;
                if (rg != null) {
                    ev = rg.events;
                }
            } else {
                ev = new ArrayList<>();
            }

            if (ev != null) {
                events.addAll(ev);
            }
        }
        return events;
    }

    /**
     * Only a matching event changes: negated becomes true and is stored in unless_event_triggered
     * for the row with the event's id. Nothing here sets it back.
     */
    public final void markEventTriggered(LogEntry log, Event event, Location location) {
        if (event != null) {
            final boolean eventMatches = event.matches(log, location);
            if (eventMatches) {
                event.negated = true;
                // Persist the triggered state
                synchronized (database) {
                    ContentValues values = new ContentValues();
                    values.put("unless_event_triggered", Boolean.valueOf(event.negated));
                    String[] args = {String.valueOf(event.id)};
                    database.getDatabase().update("events", values, "_id=?", args);
                }
            }
        }
    }

    /**
     * Each matching log raises the threshold by one and stores it as count. For example, a
     * threshold of 2 becomes 3, and the row's count becomes 3.
     */
    public final void incrementCount(LogEntry log, EventCondition condition, Location location) {
        if (condition.event != null) {
            final boolean eventMatches = condition.event.matches(log, location);
            if (eventMatches) {
                condition.threshold++;
                // Persist any count change
                synchronized (database) {
                    ContentValues values = new ContentValues();
                    values.put("count", Integer.valueOf(condition.threshold));
                    String[] args = {String.valueOf(condition.id)};
                    database.getDatabase().update("event_conf", values, "_id=?", args);
                }
            }
        }
    }

    /**
     * Replaces the list's contents with the repository's campaigns, passing true to getCampaigns.
     * The lock is held on this manager.
     */
    public synchronized void reloadCampaigns() {
        final List<Campaign> cs = database.getCampaigns(true);
        if (!campaigns.isEmpty()) {
            campaigns.clear();
        }
        campaigns.addAll(cs);
    }

    /**
     * Persist the triggered state of each trigger into the database
     */
    public final void persistTriggeredState(Campaign camp) {
        // Gathers the conditions of every trigger first, skipping triggers without events. A
        // campaign without trigger config writes nothing.
        List<EventCondition> rules = new ArrayList<>();
        if (camp.triggersConfig != null) {
            for (EventTrigger ec : camp.triggersConfig.triggers) {
                if (ec.events != null) {
                    rules.addAll(ec.events);
                }
            }
        }

        for (EventCondition rule : rules) {
            // Each condition's row is updated separately, with the repository locked for each
            // write.
            synchronized (database) {
                ContentValues values = new ContentValues();
                values.put("triggered", Boolean.valueOf(rule.triggered));
                String[] args = {String.valueOf(rule.id)};
                database.getDatabase().update("event_conf", values, "_id=?", args);
            }
        }
    }
}
