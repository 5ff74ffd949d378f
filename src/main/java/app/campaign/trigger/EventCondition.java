/*
 * Holds one trigger condition: its event, threshold, Comparison operator and state flags.
 */
package app.campaign.trigger;

public class EventCondition {
    public long id;
    public int threshold;
    public Event event;
    public String name;
    public int count;
    public Comparison operator;
    public boolean negated;
    public boolean triggered;

    public boolean isAppLaunchCount() {
        return "app_launch_count".equals(name);
    }
}
