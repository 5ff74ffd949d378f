/*
 * Holds a single-entry array of styleable attribute resource ids as a public constant.
 */
package app.cynovo.dashboard;

public final class DashboardStyleables {
  // Styleable attribute ids
  public static final int[] styleableIds = new int[]{2130968891};
}
