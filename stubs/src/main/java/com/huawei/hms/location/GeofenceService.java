// Stand-in for Huawei Mobile Services' geofence service (HMS is not served by any Maven registry);
// Configuration.loadGeofenceService finds it only through HMS LocationServices, absent here.
package com.huawei.hms.location;

public class GeofenceService {
}
