/*
 * Network states; LaunchAppEvent stores the constant name under network.
 */
package analytics;

public enum NetworkType {
    WIFI,
    DATA,
    NO_NETWORK;
}
