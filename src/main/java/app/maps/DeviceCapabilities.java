/*
 * Answers device and app checks through static methods whose results are cached in static fields,
 * so the Context of the first call decides each answer for the rest of the process. The maps check
 * combines a manifest meta-data key with a class presence test. The camera check combines a
 * hardware feature with the manifest's requested permissions.
 */
package app.maps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

/**
* Vérifie les diverses capacités de l'appareil
*/
public class DeviceCapabilities {
	
	public static Boolean mapsKeyValid = null; 	// check une fois
	public static Boolean cameraSupported = null; 	// check une fois
	
	public DeviceCapabilities() {}
	
	/**
	* Retourne true si une clé API Google Maps de 39 caractères est déclarée dans les métadonnées
	*/
	public static Boolean hasMapsKey(Context context) {
		if(mapsKeyValid == null) {
			// The key is read twice; a missing value gives false, and so does any value whose
			// length is not 39 characters.
			mapsKeyValid = (readMetaString(context, "com.google.android.geo.API_KEY") != null 
					&& readMetaString(context, "com.google.android.geo.API_KEY").length() == 39);
		}
		return mapsKeyValid;
	}
	
	/**
	* Cherche la value de métadonnées appelés name
	*/
	public static String readMetaString(Context context, String name) {
		PackageManager pm = context.getPackageManager();   
	    ApplicationInfo appInfo;
		try {
			// A missing package or an absent meta-data bundle both yield null rather than an
			// exception.
			appInfo = pm.getApplicationInfo(context.getPackageName(),  
			    PackageManager.GET_META_DATA);
			Bundle aBundle = appInfo.metaData;
			if(aBundle != null) {
				return aBundle.getString(name);
			}
		} catch (PackageManager.NameNotFoundException e) { }
		return null;
	}

	public static Boolean isCameraReady(Context context)
	{
		return hasCameraPermission(context);
	}

	public static Boolean hasCameraPermission(Context context)
	{
		if(cameraSupported == null) {
			cameraSupported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
			// Only checked when the hardware feature exists; requestedPermissions lists what the
			// manifest declares, not what the user has granted, so a denied camera permission
			// still gives true.
			if(cameraSupported) {
				PackageManager p = context.getPackageManager();
				List<String> perms = null;
				try {
					PackageInfo pi = p.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
					String[] permissions = pi != null ? pi.requestedPermissions : null;
					if(permissions != null && permissions.length > 0)
						perms = Arrays.asList(permissions);
				}
				catch(PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

				// check the permission
				cameraSupported = (perms != null && perms.contains("android.permission.CAMERA"));
			}
		}
		return cameraSupported;
	}
	
	public static Boolean canShowMap(Context context)
	{
		return hasMapsKey(context) && MapViewFactory.isMapsLibraryPresent();
	}
}
