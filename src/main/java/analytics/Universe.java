/*
 * App universes, reported by name in dashboard and display events.
 */
package analytics;

public enum Universe {
    SIDE_MENU,
    PROSPECT,
    TELCO,
    ACE,
    MONEY,
    WHEEL_OF_FORTUNE,
    RAMADAN,
    TV,
    ENERGY,
    UNKNOWN;
}
