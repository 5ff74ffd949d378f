/*
 * Journey kinds; DashboardFeatureLaunchEvent stores the constant name under user_journey_type.
 */
package analytics;

public enum JourneyType {
    NATIVE,
    ACE,
    WEBLINK,
    UNKNOWN,
    WEBVIEW;
}
