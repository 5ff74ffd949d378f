/*
 * Keeps the geofences registered on the device in step with the circular areas of the currently
 * loaded campaigns. syncGeofences reloads the campaigns and collects their active areas. It
 * compares their names with a comma-joined id list kept in private shared preferences, then
 * removes stale ids and registers new areas. With Play services, the task listeners update that
 * stored list only after a registration or removal succeeds. A failed task therefore leaves the
 * list unchanged, and the next sync tries again. The stored list and a data version number share
 * one preferences file, which the constructor wipes when the version is older.
 */
package app.geofence;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.listener.FaSdkReceiver;
import com.dorbevex.android.internal.location.FaLocationManager;
import com.huawei.hms.support.api.entity.location.fence.GeofenceEntity;

import app.campaign.Campaign;
import app.campaign.trigger.Condition;
import app.storage.CampaignRepository;
import app.events.EventManager;
import integration.check.Logger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.huawei.hms.location.GeofenceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class GeofenceManager {

    /**
     * Static so that the add and remove listener classes can log through it without holding a
     * reference of their own.
     */
    public static final Logger logger = new Logger(GeofenceManager.class);

    // Version of the stored geofence data
    public static final Integer DATA_VERSION = 1;

    /**
     * Source of campaigns: syncGeofences reloads it and then reads its campaign list while holding
     * its monitor.
     */
    public final EventManager areaRegistry;
    public final GeofencingClient geofencingClient;
    /**
     * Can be null; the HMS branches are taken only when Play services are unavailable and this
     * client exists.
     */
    public final GeofenceService hmsClient;
    /**
     * One broadcast intent, with request code 0, is handed to every registration so that
     * transitions reach FaSdkReceiver with the geofencing action. FLAG_UPDATE_CURRENT reuses a
     * matching existing intent and updates its extras rather than creating another.
     */
    public final PendingIntent pendingIntent;
    /**
     * Supplies the transition name for each area, looked up by the area's name during
     * registration.
     */
    public final CampaignRepository settings;
    public final Context context;
    /**
     * Holds LOADED_GEOFENCES, the comma-joined ids currently believed to be registered, and
     * VERSION, the format version of that data.
     */
    public final SharedPreferences prefs;

    public GeofenceManager(Context context, EventManager areaRegistry, CampaignRepository settings) {
        this.context = context;
        this.areaRegistry = areaRegistry;
        geofencingClient = new GeofencingClient(context);
        hmsClient = Configuration.loadGeofenceService();
        pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                FaSdkReceiver.buildIntent(context, "com.dorbevex.android.geofencing"),
                // Mutable: the location service adds the transition to the intent.
                PendingIntent.FLAG_UPDATE_CURRENT
                        | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0)
        );
        this.settings = settings;
        this.prefs = context.getSharedPreferences("dorbevex_geofencing", Context.MODE_PRIVATE);
        // A missing VERSION reads as 0, so a fresh file or data written before versioning is
        // cleared. Only saveLoadedGeofences writes VERSION back. Until the first save, each new
        // manager clears the file again, which is harmless because it is then empty.
        if (prefs.getInt("VERSION", 0) < DATA_VERSION) {
            prefs.edit().clear().apply();
            logger.debug("Migrated geofence data to version : " + DATA_VERSION);
        }
    }

    /**
     * Called by RemoveGeofencesSuccessListener once a removal task succeeds. It reads the stored
     * ids, removes each listed id, logs them and saves the remainder. List.remove(Object) deletes
     * only the first match, so an id stored twice keeps one copy. Ids that are not stored are
     * ignored. Example: stored [a, b, c] with removed [b, x] saves "a,c".
     */
    public static void handleRemoveSuccess(GeofenceManager geofenceManager, List identifiers) {
        List<String> loadedGeofences = geofenceManager.getLoadedGeofences();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("The following geofences were removed with success : ").append("\n")
                .append("-------------").append("\n");
        Iterator<String> it = identifiers.iterator();
        while (it.hasNext()) {
            String element = it.next();
            stringBuilder.append("Geofence request identifier : ").append(element).append("\n");
            loadedGeofences.remove(element);
        }
        stringBuilder.append("-------------").append("\n");
        logger.debug(stringBuilder.toString());
        geofenceManager.saveLoadedGeofences(loadedGeofences);
    }

    /**
     * Converts each area into a platform geofence and registers the batch. It needs fine location
     * permission, prefers Play services, falls back to an HMS client, and otherwise only logs. The
     * area fields are reused: minValue is the latitude, maxValue the longitude and count the
     * radius in metres. An area is logged and skipped when its name is null, its active flag is
     * false, or its stored transition is not EnterArea or ExitArea (ignoring case). The stored id
     * list is not touched here.
     */
    public final void addGeofences(List<Condition> areas) {
        if (FaLocationManager.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Configuration.isGooglePlayServicesAvailable()) {
                final ArrayList<Geofence> geofences = new ArrayList<Geofence>();
                Iterator<Condition> it = areas.iterator();
                while (it.hasNext()) {
                    Condition area = it.next();
                    String transition = settings.getAreaTransition(area.name);
                    Geofence converted = null;
                    if (area.name == null) {
                        Condition.LOG.log("Unable to create GMS geofence" + " : areaId is null", NorleNor.Severity.Error);
                    } else if (area.active) {
                        // 1 and 2 are the Play services enter and exit transition bits. 0 marks an
                        // unrecognised transition, and the area is skipped. Example: a stored
                        // transition of "exitarea" gives 2, while null or "Dwell" gives 0 and is
                        // logged.
                        int transitionTypes = 0;
                        if ("EnterArea".equalsIgnoreCase(transition)) {
                            transitionTypes = 1;
                        } else if ("ExitArea".equalsIgnoreCase(transition)) {
                            transitionTypes = 2;
                        } else {
                            Condition.LOG.log("Unable to create GMS geofence" + " with areaId " + area.name + " : transition is \"" + transition + "\"", NorleNor.Severity.Error);
                        }

                        // An out-of-range value, such as latitude 91.0, longitude -181.0 or radius
                        // 0, throws IllegalArgumentException. The exception escapes addGeofences
                        // and drops the whole batch, including areas already converted.
                        if (transitionTypes != 0) {
                            String requestId = area.name;
                            Preconditions.checkNotNull(requestId, "Request ID can't be set to null");
                            double latitude = area.minValue;
                            double longitude = area.maxValue;
                            float radius = area.count;
                            Preconditions.checkArgument(!(latitude < -90.0) && latitude <= 90.0, "Invalid latitude: " + latitude);
                            Preconditions.checkArgument(!(longitude < -180.0) && longitude <= 180.0, "Invalid longitude: " + longitude);
                            Preconditions.checkArgument(radius > 0.0F, "Invalid radius: " + radius);
                            if (transitionTypes == 0) {
                                throw new IllegalArgumentException("Transitions types not set.");
                            }
                            if ((transitionTypes & 4) != 0) {
                                throw new IllegalArgumentException("Non-negative loitering delay needs to be set when transition types include GEOFENCE_TRANSITION_DWELLING.");
                            }
                            // Registered with no expiry, so the geofence stays until its id is
                            // removed.
                            converted = new Geofence.Builder().setRequestId(requestId).setTransitionTypes(transitionTypes)
                                    .setCircularRegion(latitude, longitude, radius).setExpirationDuration(Geofence.NEVER_EXPIRE).build();
                        }
                    } else {
                        Condition.LOG.log("Unable to create GMS geofence" + " with areaId " + area.name + " : monitoring flag is false", NorleNor.Severity.Error);
                    }
                    if (converted != null) {
                        geofences.add(converted);
                    }
                }
                // An empty batch sends no request and leaves the stored list as it is.
                if (!geofences.isEmpty()) {
                    ArrayList<Geofence> validGeofences = new ArrayList<Geofence>();
                    if (!geofences.isEmpty()) {
                        Iterator<Geofence> geofenceIterator = geofences.iterator();
                        while (geofenceIterator.hasNext()) {
                            Geofence geofence = geofenceIterator.next();
                            if (geofence != null) {
                                Preconditions.checkNotNull(geofence, "geofence can't be null.");
                                validGeofences.add(geofence);
                            }
                        }
                    }

                    Preconditions.checkArgument(!validGeofences.isEmpty(), "No geofence has been added to this request.");
                    // 5 combines INITIAL_TRIGGER_ENTER (1) and INITIAL_TRIGGER_DWELL (4). This
                    // asks for an event at registration time when the device is already inside an
                    // area.
                    final GeofencingRequest request = new GeofencingRequest.Builder().setInitialTrigger(5)
                            .addGeofences(validGeofences).build();
                    // Both listeners run on the main thread. Only success records the request's
                    // ids. A failure just logs, so those areas remain unstored and are offered
                    // again by the next sync.
                    Task<Void> addTask = geofencingClient.addGeofences(request, pendingIntent);
                    final AddGeofencesSuccessListener successListener = new AddGeofencesSuccessListener(this, request);
                    addTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                    addTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new AddGeofencesFailureListener(this));
                }
            } else if (hmsClient != null) {
                final ArrayList<GeofenceEntity> geofences = new ArrayList<>();
                Iterator<Condition> it = areas.iterator();
                while (it.hasNext()) {
                    Condition area = it.next();
                    String conversion = settings.getAreaTransition(area.name);
                    GeofenceEntity converted = null;
                    if (area.name == null) {
                        Condition.LOG.log("Unable to create HMS geofence" + " : areaId is null", NorleNor.Severity.Error);
                    } else if (area.active) {
                        double latitude = area.minValue;
                        double longitude = area.maxValue;
                        float radius = area.count;

                        int conversions = 0;
                        if ("EnterArea".equalsIgnoreCase(conversion)) {
                            conversions = 1;
                        } else if ("ExitArea".equalsIgnoreCase(conversion)) {
                            conversions = 2;
                        } else {
                            Condition.LOG.log("Unable to create HMS geofence" + " with areaId " + area.name + " : conversion is \"" + conversion + "\"", NorleNor.Severity.Error);
                        }

                        if (conversions != 0) {
                            String uniqueId = area.name;
                            if (TextUtils.isEmpty(uniqueId)) {
                                throw new IllegalArgumentException("uniqueId not set.");
                            }
                            if (conversions <= 0) {
                                throw new IllegalArgumentException("conversions not set.");
                            }
                            if ((conversions & 4) != 0) {
                                throw new IllegalArgumentException("Non-negative dwellDelayTime needs to be set when conversions include DWELL_GEOFENCE_CONVERSION.");
                            }
                            converted = new GeofenceEntity(uniqueId, conversions, latitude, longitude, radius, -1L, 0, -1);
                        }
                    } else {
                        Condition.LOG.log("Unable to create HMS geofence" + " with areaId " + area.name + " : monitoring flag is false", NorleNor.Severity.Error);
                    }
                    if (converted != null) {
                        geofences.add(converted);
                    }
                }

                if (!geofences.isEmpty()) {
                    final ArrayList<GeofenceEntity> validGeofences = new ArrayList();
                    if (!geofences.isEmpty()) {
                        Iterator<GeofenceEntity> geofenceIterator = geofences.iterator();

                        while (geofenceIterator.hasNext()) {
                            GeofenceEntity geofence = geofenceIterator.next();
                            if (geofence != null) {
                                Preconditions.checkNotNull(geofence, "geofence can't be null.");
                                Preconditions.checkArgument(geofence instanceof GeofenceEntity, "Geofence must be instanceof GeofenceEntity");
                                validGeofences.add(geofence);
                            }
                        }
                    }

                    Preconditions.checkArgument(!validGeofences.isEmpty(), "No geofence has been added.");
                    // Area names that repeat collapse into one entry in the set. Two areas with
                    // the same name therefore make the sizes differ, and the check below throws.
                    HashSet<String> requestIds = new HashSet();
                    Iterator<GeofenceEntity> entityIterator = validGeofences.iterator();

                    while (entityIterator.hasNext()) {
                        GeofenceEntity entity = entityIterator.next();
                        requestIds.add(entity.getUniqueId());
                    }

                    Preconditions.checkArgument(requestIds.size() == validGeofences.size(), "more than one geofence has same requestId.");
                    // HMS registration always ends with a NullPointerException here
                    throw null;
                }
            } else {
                logger.debug("Unable to find a geofencing service on this device: geofencing campaigns will not work.");
            }
        } else {
            logger.debug("Location permission is not granted. NorleNor SDK cannot create geofences.");
        }
    }

    /**
     * Returns a new mutable list parsed from the comma-joined preference, which callers may change
     * and pass back to saveLoadedGeofences. A missing or empty value gives an empty list. Example:
     * "a,b" yields [a, b]; an id that contains a comma would split into two entries.
     */
    public final List<String> getLoadedGeofences() {
        ArrayList<String> result = new ArrayList<String>();
        String rawList = prefs.getString("LOADED_GEOFENCES", null);
        if (rawList != null && !rawList.isEmpty()) {
            result.addAll(Arrays.asList(rawList.split(",")));
        }
        return result;
    }

    /**
     * After a reboot the device has dropped every geofence: the stored ids are cleared and the
     * active areas registered again.
     */
    public void eraseGeofences() {
        // Clearing first makes syncGeofences treat every active area as new. All active areas are
        // then registered again, and no ids are sent for removal.
        saveLoadedGeofences(new ArrayList<String>());
        syncGeofences();
    }

    /**
     * Reloads campaigns and gathers their active areas while holding the registry's monitor, then
     * computes the diff while holding this manager's monitor. Two concurrent syncs therefore
     * compare one at a time, though the stored list itself changes later, in the task listeners.
     * Example: stored [a, b] with active areas b and c removes a and adds area c.
     */
    public void syncGeofences() {
        areaRegistry.reloadCampaigns();
        final List<Condition> currentAreas = new ArrayList<Condition>();
        synchronized (areaRegistry) {
            for (Campaign campaign : areaRegistry.campaigns) {
                currentAreas.addAll(campaign.activeGeofencingAreas());
            }
        }
        synchronized (this) {
            List<String> loadedGeofences = getLoadedGeofences();
            List<String> currentIds = new ArrayList<String>();
            List<Condition> areasToAdd = new ArrayList<Condition>();
            List<String> identifiersToRemove = new ArrayList<String>();
            // A null area name is added as a null id. Because it is never stored, the area goes on
            // to addGeofences, which logs it and skips it.
            for (Condition area : currentAreas) {
                String areaId = area.name;
                currentIds.add(areaId);
                if (!loadedGeofences.contains(areaId)) {
                    areasToAdd.add(area);
                }
            }
            for (String id : loadedGeofences) {
                if (!currentIds.contains(id)) {
                    identifiersToRemove.add(id);
                }
            }
            // Removal is requested before adding, but nothing waits for it to finish; with Play
            // services the two tasks complete independently.
            if (!identifiersToRemove.isEmpty()) {
                removeGeofences(identifiersToRemove);
            }
            if (!areasToAdd.isEmpty()) {
                addGeofences(areasToAdd);
            }
        }
    }

    /**
     * With Play services, removes the geofences by id, and only the success listener drops the ids
     * from the stored list. A failure is just logged, so the ids stay stored and the next sync
     * requests their removal again. With neither Play services nor an HMS client, the call does
     * nothing.
     */
    public final void removeGeofences(final List<String> requestIds) {
        if (Configuration.isGooglePlayServicesAvailable()) {
            Task<Void> removeTask = geofencingClient.removeGeofences(requestIds);
            final RemoveGeofencesSuccessListener successListener = new RemoveGeofencesSuccessListener(this, requestIds);
            removeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            removeTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new RemoveGeofencesFailureListener(this));
        } else if (hmsClient != null) {
            // HMS removal always ends with a NullPointerException here
            throw null;
        }
    }

    /**
     * Replaces the whole stored list with the ids joined by commas; for example, [a, b] becomes
     * "a,b" and an empty list becomes "". It also writes VERSION so that the constructor keeps the
     * data. apply() writes to disk asynchronously, but later reads through these preferences
     * already see the new value.
     */
    public final void saveLoadedGeofences(List<String> identifiers) {
        String rawList = TextUtils.join(",", identifiers);
        prefs.edit()
                .putString("LOADED_GEOFENCES", rawList)
                .putInt("VERSION", DATA_VERSION)
                .apply();
    }

    /**
     * Requests removal of one campaign's active areas by name, leaving other campaigns' geofences
     * alone. A campaign with no active areas sends no request. The stored list changes only if the
     * removal task succeeds.
     */
    public void removeArea(Campaign campaign) {
        List<? extends Condition> areas = campaign.activeGeofencingAreas();
        ArrayList<String> identifiersToRemove = new ArrayList<String>();
        if (!areas.isEmpty()) {
            for (Condition area : areas) {
                identifiersToRemove.add(area.name);
            }
            removeGeofences(identifiersToRemove);
        }
    }

}
