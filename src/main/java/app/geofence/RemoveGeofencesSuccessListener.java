/*
 * When a geofence removal task succeeds, passes the manager and the removed ids to
 * GeofenceManager.handleRemoveSuccess. That method drops those ids from the stored list of loaded
 * geofences and logs them.
 */
package app.geofence;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public class RemoveGeofencesSuccessListener implements OnSuccessListener<Void> {

    public final GeofenceManager geofenceManager;
    public final List identifiers;

    public RemoveGeofencesSuccessListener(GeofenceManager geofenceManager, List identifiers) {
        this.geofenceManager = geofenceManager;
        this.identifiers = identifiers;
    }

    @Override
    public void onSuccess(Void aVoid) {
        GeofenceManager.handleRemoveSuccess(geofenceManager, identifiers);
    }
}
