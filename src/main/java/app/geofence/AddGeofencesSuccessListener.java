/*
 * Runs when a Play services geofence registration task succeeds. It records the id of every
 * geofence in the submitted request in the manager's stored list of loaded ids, and logs those
 * ids. The manager's list is read, appended to and saved back, so the stored ids grow by exactly
 * this request's ids.
 */
package app.geofence;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class AddGeofencesSuccessListener implements OnSuccessListener<Void> {

    public final GeofenceManager geofenceManager;
    public final GeofencingRequest request;

    public AddGeofencesSuccessListener(GeofenceManager geofenceManager, GeofencingRequest request) {
        this.geofenceManager = geofenceManager;
        this.request = request;
    }

    @Override
    public void onSuccess(Void aVoid) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("The following geofences were added with success : ").append("\n")
                .append("-------------").append("\n");
        List<String> loadedGeofences = geofenceManager.getLoadedGeofences();
        ArrayList<Geofence> arrayList = new ArrayList<Geofence>();
        arrayList.addAll(request.getGeofences());
        for (Geofence geofence : arrayList) {
            String id = geofence.getRequestId();
            stringBuilder.append("Geofence request identifier : ").append(id).append("\n");
            // No duplicate check is made, so an id that is already stored is appended a second
            // time.
            loadedGeofences.add(id);
        }
        stringBuilder.append("-------------").append("\n");
        GeofenceManager.logger.debug(stringBuilder.toString());
        // Saving also writes the data version, so the constructor's migration will not clear these
        // ids later.
        geofenceManager.saveLoadedGeofences(loadedGeofences);
    }
}
