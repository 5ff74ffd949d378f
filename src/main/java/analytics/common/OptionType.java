/*
 * Option categories whose constant names become the option_type value in option activation events.
 */
package analytics.common;

public enum OptionType {
    STANDARD,
    GOODDEALS,
    MYPERSONALOFFER
}
