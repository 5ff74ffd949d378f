/*
 * Holds two attribute ids in a public array that is filled once when the class loads.
 */
package app.ui.theme;

public final class ThemeAttributes {

    public static final int[] attributeIds;

    static {
        attributeIds = new int[]{2130969521, 2130969522};
    }
}
