package app.trust.badge.type;

/**
 * Defines the type of the Trust Badge elements.
 */
public enum TrustBadgeElementType {
    /**
     * They represent the application permissions.
     */
    PERMISSIONS,

    /**
     * They represent the application data.
     */
    APP_DATA,
}
