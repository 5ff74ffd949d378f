/*
 * Groups event conditions under one connector and time window. firstLocationEvent returns the
 * event of the first location_event condition whose event is IsInArea, or null.
 */
package app.campaign.trigger;

import java.util.List;

public class EventTrigger {

    public List<EventCondition> events;
    public Connector connector;
    public long windowMs;


    public Event firstLocationEvent() {

        Event event = null;
        for (EventCondition condition : events) {
            if (event != null) continue;
            boolean isAreaEvent = "location_event".equals(condition.name) && condition.event != null && "IsInArea".equals(condition.event.name);
            if (isAreaEvent) event = condition.event;
        }
        return event;
    }
}
