/*
 * Data holder that pairs a list of events with one connector.
 */
package app.campaign.trigger;

import java.util.List;

public class RuleGroup {

    public long id;
    public List<Event> events;
    public Connector connector;

}
