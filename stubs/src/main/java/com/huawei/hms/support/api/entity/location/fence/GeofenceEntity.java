// Stand-in for Huawei Mobile Services' geofence entity (HMS is not served by any Maven registry).
package com.huawei.hms.support.api.entity.location.fence;

import com.huawei.hms.location.Geofence;

public class GeofenceEntity implements Geofence {
    private final String uniqueId;

    public GeofenceEntity(String uniqueId, int conversions, double latitude, double longitude, float radius,
                          long validDuration, int notificationInterval, int dwellDelayTime) {
        this.uniqueId = uniqueId;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }
}
