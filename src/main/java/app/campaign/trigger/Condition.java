/*
 * Holds public mutable fields for one named condition, plus one Logger shared by the class.
 */
package app.campaign.trigger;

import integration.check.Logger;

public class Condition {

    public String name;
    public int count;
    public double minValue;
    public double maxValue;
    public boolean active;

    public static final Logger LOG = new Logger(Condition.class);

}
