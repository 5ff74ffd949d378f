/*
 * User states; LaunchAppEvent stores one by name under connection.
 */
package analytics;

public enum UserState {
    AUTHENTICATED,
    PROSPECT,
    INFOCACHE;
}
