/*
 * Bundles triggers, conditions, a group and a connector. shouldSkipOnRandomGeneration is true only
 * for an enabled rule, except when its single trigger holds exactly one condition and that
 * condition is app_launch_count.
 */
package app.campaign.trigger;

import java.util.List;

public class Rule {

    public long id;
    public boolean enabled;
    public List<EventTrigger> triggers;
    public List<Condition> conditions;
    public RuleGroup group;
    public Connector connector;

    public boolean shouldSkipOnRandomGeneration() {
        boolean result = this.enabled;
        if (result) {
            boolean isAppLaunchCountOnly = (triggers != null && triggers.size() == 1 && triggers.get(0).events.size() == 1 && triggers.get(0).events.get(0).isAppLaunchCount());
            if (isAppLaunchCountOnly) result = false;
        }
        return result;
    }
}
