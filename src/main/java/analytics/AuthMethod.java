/*
 * Authentication methods; LaunchAppEvent reports one by name under authentication_type.
 */
package analytics;

public enum AuthMethod {
    IMPLICIT,
    MOBILE_CONNECT,
    SSO,
    CREDENTIALS,
    NONE;
}
