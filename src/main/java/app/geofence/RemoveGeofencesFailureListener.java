/*
 * Reports a failed geofence removal task by logging the exception's message through the manager's
 * shared static logger at error severity.
 */
package app.geofence;

import com.google.android.gms.tasks.OnFailureListener;
import com.norlenor.NorleNor;

public class RemoveGeofencesFailureListener implements OnFailureListener {

    public RemoveGeofencesFailureListener(GeofenceManager geofenceManager) {
    }

    @Override
    public void onFailure(Exception e) {
        GeofenceManager.logger.log("Failed to remove geofences : " + e.getMessage(), NorleNor.Severity.Error);
    }
}
