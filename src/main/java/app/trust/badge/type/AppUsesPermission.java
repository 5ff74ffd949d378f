package app.trust.badge.type;

/**
 * Whether the app uses a permission.
 */
public enum AppUsesPermission {

    /**
     * TRUE is the value TrustBadgeElement uses when bit 16 is set.
     */
    TRUE,

    FALSE,

    NOT_SIGNIFICANT,

}
