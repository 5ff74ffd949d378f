// Stand-in for Huawei Mobile Services' fused location client (HMS is not served by any Maven
// registry): no fix is known.
package com.huawei.hms.location;

import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    public Task<Location> getLastLocation() {
        return Tasks.forResult(null);
    }
}
