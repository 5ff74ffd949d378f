package app.geofence;

import com.norlenor.NorleNor;

public class RemoveGeofencesFailureListener implements e.j.a.c.n.d {

    public RemoveGeofencesFailureListener(GeofenceManager geofenceManager) {
    }

    @Override
    public void onFailure(Exception e) {
        // Only logs; the removed ids stay recorded as loaded.
        GeofenceManager.logger.log("Failed to remove geofences : " + e.getMessage(), NorleNor.Severity.Error);
    }
}
