/*
 * Builds a dashboard entry pairing a new DashboardCardAdapter and CynoVoDashboardFragment with a
 * caller-given priority.
 */
package app.cynovo.dashboard.card;

import app.ui.dashboard.DashboardCardEntry;

public final class DashboardCardType extends DashboardCardEntry {

  public DashboardCardType(int priority) {
    super(new DashboardCardAdapter(), new CynoVoDashboardFragment(), priority);
  }
}
