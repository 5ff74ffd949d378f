package app.trust.badge.type;

/**
 * The group a Trust Badge element belongs to; its name is the element's default name and
 * description key.
 */
public enum GroupType {

    PERMISSIONS,

    APP_DATA,
}
