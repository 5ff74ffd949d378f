package app.geofence;

import java.util.ArrayList;
import java.util.List;

public class AddGeofencesSuccessListener implements e.j.a.c.n.e_2<Void> {

    public final GeofenceManager geofenceManager;
    public final e.j.a.c.j.d request;

    public AddGeofencesSuccessListener(GeofenceManager geofenceManager, e.j.a.c.j.d request) {
        this.geofenceManager = geofenceManager;
        this.request = request;
    }

    /**
     * Ids are appended without checking for duplicates, so an id already stored ends up listed
     * twice.
     */
    @Override
    public void onSuccess(Void aVoid) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("The following geofences were added with success : ").append("\n")
                .append("-------------").append("\n");
        List<String> loadedGeofences = geofenceManager.getLoadedGeofences();
        ArrayList<e.j.a.c.j.b> arrayList = new ArrayList<e.j.a.c.j.b>();
        arrayList.addAll(request.a_4);
        for (e.j.a.c.j.b geofence : arrayList) {
            String id = geofence.b();
            stringBuilder.append("Geofence request identifier : ").append(id).append("\n");
            loadedGeofences.add(id);
        }
        stringBuilder.append("-------------").append("\n");
        GeofenceManager.logger.debug(stringBuilder.toString());
        // Saved only on success, so a failed registration leaves the stored ids unchanged.
        geofenceManager.saveLoadedGeofences(loadedGeofences);
    }
}
