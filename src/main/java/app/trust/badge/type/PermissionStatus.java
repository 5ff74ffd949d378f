package app.trust.badge.type;

/**
 * The status of the permission set by the user.
 */
public enum PermissionStatus {

    /**
     * The permission is set by the user to Granted.
     */
    GRANTED,

    /**
     * The permission is set by the user to Not Granted.
     */
    NOT_GRANTED,

    /**
     * The permission is mandatory.
     */
    MANDATORY,

}
