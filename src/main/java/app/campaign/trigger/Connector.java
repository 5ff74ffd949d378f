/*
 * Joins two boolean results with and, or, or then; THEN combines exactly like AND, and the ordered
 * flag is true for AND and THEN only.
 */
package app.campaign.trigger;

public enum Connector {
    AND("and", true),
    OR("or", false),
    THEN("then", true);

    public final String value;
    public final boolean ordered;

    Connector(String connection, boolean order) {
        this.value = connection;
        this.ordered = order;
    }

    public boolean apply(boolean a, boolean b) {
        switch (this) {
            case AND:
            case THEN:
                return a && b;
            case OR:
                return a || b;
            default:
                return false;
        }
    }

    public static Connector fromString(String text) {
        for (Connector connector : Connector.values()) {
            if (connector.value.equalsIgnoreCase(text)) {
                return connector;
            }
        }
        // Unknown or null text gives null rather than a default, so callers must check the result.
        return null;
    }
}
