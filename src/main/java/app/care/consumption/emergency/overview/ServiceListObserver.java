/*
 * Pushes each new emergency service list into the fragment's adapter and redraws all rows.
 */
package app.care.consumption.emergency.overview;

import java.util.List;

import androidx.lifecycle.Observer;

public final class ServiceListObserver implements Observer {
    public final EmergencyServiceFragment owner;

    public ServiceListObserver(EmergencyServiceFragment emergencyServiceFragment) {
        this.owner = emergencyServiceFragment;
    }

    @Override
    public final void onChanged(Object o) {
        EmergencyServiceFragment emergencyServiceFragment = this.owner;
        List list = (List) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emergencyServiceFragment, "this$0");
        EmergencyServicesAdapter emergencyServicesAdapter = emergencyServiceFragment.adapter;
        // Emissions that arrive before the fragment has created its adapter are dropped, not
        // queued.
        if (emergencyServicesAdapter != null) {
            // A null list becomes an empty one, so the adapter is cleared instead of keeping stale
            // rows.
            if (list == null) {
                list = kotlin.collections.CollectionsKt.emptyList();
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "value");
            emergencyServicesAdapter.services = list;
            // No diff is computed, so every row is rebound.
            emergencyServicesAdapter.notifyDataSetChanged();
        }
    }
}
