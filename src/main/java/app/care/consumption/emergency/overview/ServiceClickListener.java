/*
 * Click handler for one emergency service row. It keeps the adapter and the service given at
 * construction and reports that service to the adapter's listener when clicked, so each row needs
 * its own instance.
 */
package app.care.consumption.emergency.overview;

import android.view.View;

import com.orange.omnis.universe.care.domain.EmergencyService;

public final class ServiceClickListener implements View.OnClickListener {
    public final EmergencyService emergencyService;
    public final EmergencyServicesAdapter owner;

    public ServiceClickListener(EmergencyServicesAdapter emergencyServicesAdapter, EmergencyService emergencyService) {
        this.owner = emergencyServicesAdapter;
        this.emergencyService = emergencyService;
    }

    @Override
    public final void onClick(View view) {
        EmergencyServicesAdapter emergencyServicesAdapter = this.owner;
        EmergencyService emergencyService = this.emergencyService;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emergencyServicesAdapter, "this$0");
        // Both captured references are null-checked at click time, not at construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emergencyService, "$emergencyService");
        emergencyServicesAdapter.listener.onServiceClick(emergencyService);
    }
}
