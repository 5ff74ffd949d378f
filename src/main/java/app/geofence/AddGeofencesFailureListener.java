/*
 * Reports a failed geofence registration task by logging the exception's message through the
 * manager's shared static logger at error severity.
 */
package app.geofence;

import com.google.android.gms.tasks.OnFailureListener;
import com.norlenor.NorleNor;

public class AddGeofencesFailureListener implements OnFailureListener {

    public AddGeofencesFailureListener(GeofenceManager geofenceManager) {
    }

    @Override
    public void onFailure(Exception e) {
        GeofenceManager.logger.log("Failed to register geofences : " + e.getMessage(), NorleNor.Severity.Error);
    }
}
