// Stand-in for Huawei Mobile Services' geofence (HMS is not served by any Maven registry).
package com.huawei.hms.location;

public interface Geofence {
    String getUniqueId();
}
