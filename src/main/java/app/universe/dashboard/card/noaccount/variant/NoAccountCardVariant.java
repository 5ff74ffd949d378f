/*
 * Built like NoAccountCard, but it pairs a NoAccountCardVariantItem with a CynoVoNoAccountFragment
 * and passes index through to DashboardCardEntry.
 */
package app.universe.dashboard.card.noaccount.variant;

import app.ui.dashboard.DashboardCardEntry;

public final class NoAccountCardVariant extends DashboardCardEntry {

    public NoAccountCardVariant(int index) {
        super(
                new NoAccountCardVariantItem(),
                new CynoVoNoAccountFragment(),
                index
        );
    }

}
