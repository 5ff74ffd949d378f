/*
 * Exposes one fixed integer in a public static array named for layouts.
 */
package app.topup.om.ui;

public final class LayoutIds {
    public static final int[] layoutIds = new int[]{2130968891};
}
