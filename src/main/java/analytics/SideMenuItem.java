/*
 * Side menu entries as enum constants; reordering them changes their ordinals but not their names.
 */
package analytics;

public enum SideMenuItem {
    SETTINGS,
    SUPPORT,
    CHAT_SUPPORT,
    LINE_SETTINGS,
    GOOD_DEALS,
    PERSONAL_OFFERS,
    INVOICES,
    EMERGENCY_SERVICES,
    FAVORITE_NUMBERS,
    SHARE_THE_APP,
    CHANGE_MY_PLAN,
    TUTORIAL,
    ABOUT,
    LANGUAGES,
    LOGOUT,
    RATE_THE_APP,
    GIVE_FEEDBACK;
}
