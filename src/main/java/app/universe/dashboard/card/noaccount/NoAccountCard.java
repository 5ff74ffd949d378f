/*
 * Builds a dashboard entry that pairs a NoAccountCardItem with a CynoVoErrorFragment and passes
 * index through to DashboardCardEntry.
 */
package app.universe.dashboard.card.noaccount;

import app.ui.dashboard.DashboardCardEntry;

public final class NoAccountCard extends DashboardCardEntry {

    public NoAccountCard(int index) {
        super(
                new NoAccountCardItem(),
                new CynoVoErrorFragment(),
                index
        );
    }

}
