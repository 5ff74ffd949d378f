/*
 * Asks for runtime permissions from an activity or fragment, with an optional explanation dialog
 * first. Each Permission indexes by ordinal a cached PermissionInfo that holds the Android
 * permission name, the explanation string id and a state: askWithoutExplanation becomes
 * displayExplanation when the dialog shows, the next request turns displayExplanation into
 * askWithExplanation, and any other request resets it to askWithoutExplanation. The dialog's
 * button calls requestPermission again, which then skips the dialog and requests. The ordinal is
 * also the request code.
 */
package app.chat.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.orange.myorange.ocd.R;

public class PermissionHelper extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Returns true only when already granted; false means a dialog or system request was started.
     * Trace with rationale true from a fresh state: dialog, displayExplanation; Yes calls again,
     * which requests and sets askWithExplanation; a third denied call requests directly and sets
     * askWithoutExplanation, so a fourth may show the dialog again.
     */
    public static Boolean requestPermission(Activity activity, Permission permission) {
        // true if permission already granted
        PermissionInfo.PermissionState askWithoutExplanation = PermissionInfo.PermissionState.askWithoutExplanation;
        PermissionInfo.PermissionState displayExplanation = PermissionInfo.PermissionState.displayExplanation;

        int permIndex = permission.ordinal();
        PermissionInfo[] permInfos = cachedPermissionInfos(activity);
        PermissionInfo permInfo = permInfos[permIndex];
        if (ContextCompat.checkSelfPermission(activity, permInfo.permissionName)
            == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Before Android M the rationale counts as false and the request goes straight out.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? activity.shouldShowRequestPermissionRationale(permInfo.permissionName) : false)
            && permInfo.state == askWithoutExplanation) {
            showExplanation(activity, permission, permInfo);
            permInfo.state = displayExplanation;
        } else {
            // The request code is the ordinal, e.g. LOCATION gives 1.
            ActivityCompat.requestPermissions(
                    activity,
                    new String[] {permInfo.permissionName},
                    permIndex
            );
            permInfo.state = permInfo.state == displayExplanation
                    ? PermissionInfo.PermissionState.askWithExplanation
                    : askWithoutExplanation;
        }
        return false;
    }

    /**
     * Same states as requestPermission, but the rationale is read from the fragment and the system
     * request goes through a fragment, so its result is delivered to a fragment rather than the
     * activity.
     */
    public static Boolean requestPermissionFromFragment(Fragment fragment, Permission permission) {
        PermissionInfo.PermissionState displayExplanation = PermissionInfo.PermissionState.displayExplanation;
        PermissionInfo.PermissionState askWithoutExplanation = PermissionInfo.PermissionState.askWithoutExplanation;

        int permIndex = permission.ordinal();
        // The fragment must be attached, since requireActivity throws otherwise.
        PermissionInfo[] permInfos = cachedPermissionInfos(fragment.requireActivity());
        PermissionInfo permInfo = permInfos[permIndex];

        if (ContextCompat.checkSelfPermission(fragment.requireActivity(), permInfo.permissionName)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // With no host activity no rationale is checked and the request goes out directly.
        if ((fragment.getActivity() != null ? fragment.shouldShowRequestPermissionRationale(permInfo.permissionName) : false)
                && permInfo.state == askWithoutExplanation) {
            // The dialog's Yes button calls the activity variant, so that follow-up request goes
            // through the activity.
            showExplanation(fragment.requireActivity(), permission, permInfo);
            permInfo.state = displayExplanation;
        } else {
            // Requests through the parent fragment when present, else through the fragment itself, with the
            // ordinal as request code.
            if (fragment.getParentFragment() != null) {
                fragment.getParentFragment().requestPermissions(
                        new String[]{permInfo.permissionName},
                        permIndex
                );
            } else {
                fragment.requestPermissions(
                        new String[]{permInfo.permissionName},
                        permIndex
                );
            }
            permInfo.state = permInfo.state == displayExplanation
                    ? PermissionInfo.PermissionState.askWithExplanation
                    : askWithoutExplanation;
        }
        return false;
    }

    /**
     * Shows a dialog with an overridable title and the permission's explanation body; only a
     * positive button is set, so a dismissed dialog leaves the state at displayExplanation and the
     * next call requests directly.
     */
    public static void showExplanation(
            final Activity activity,
            final Permission permission,
            PermissionInfo permInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String message = activity.getString(
                Mitanix.getInstance().resolveStringId(activity, "permission_explanation_title", R.string.rc_permission_explanation_title)
        );
        builder.setTitle(message);
        String messageBody = activity.getResources().getString(permInfo.explanationResId);
        builder.setMessage(messageBody);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermission(activity, permission);
            }
        };
        builder.setPositiveButton(android.R.string.yes, listener);
        builder.create().show();
    }

    /**
     * Permissions enumeration.
     */
    public enum Permission {
        /**
         * Order must match the entries built in permissionInfos, because ordinals index that
         * array.
         */
        CAMERA, LOCATION, WRITE_EXTERNAL_STORAGE
    }

    /**
     * Info to keep track of permission state and resources.
     */
    public static class PermissionInfo {
        public String permissionName;
        public int explanationResId;
        /**
         * Where this permission stands in the explanation cycle; mutated only by the two request
         * methods.
         */
        public PermissionState state;

        /**
         * statement is the string resource id shown as the explanation body; every entry starts at
         * askWithoutExplanation.
         */
        public PermissionInfo(String permissionName, int statement) {
            this.state = PermissionState.askWithoutExplanation;
            this.permissionName = permissionName;
            this.explanationResId = statement;
        }

        public enum PermissionState {
            displayExplanation, askWithoutExplanation, askWithExplanation
        }
    }

    /**
     * Builds fresh entries on every call, in enum order, with states reset; the requests go
     * through the cached copy instead.
     */
    public static PermissionInfo[] permissionInfos(Context context) {
        return new PermissionInfo[] {
                new PermissionInfo(
                        Manifest.permission.CAMERA,
                        Mitanix.getInstance().resolveStringId(context, "permission_camera_explanation", R.string.rc_permission_camera_explanation)),
                new PermissionInfo(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Mitanix.getInstance().resolveStringId(context, "permission_location_explanation", R.string.rc_permission_location_explanation)),
                new PermissionInfo(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Mitanix.getInstance().resolveStringId(context, "permission_library_explanation", R.string.rc_permission_library_explanation))
        };
    }

    /**
     * Built once and shared by all activities and fragments; the context of the first call fixes
     * the resolved string ids.
     */
    private static PermissionInfo[] sPermissionInfos;

    /** Keeps one set of entries so the state survives between calls. */
    private static synchronized PermissionInfo[] cachedPermissionInfos(Context context) {
        if (sPermissionInfos == null) {
            sPermissionInfos = permissionInfos(context);
        }
        return sPermissionInfos;
    }

    /** True when the fragment's app already holds the permission. */
    public static boolean hasPermission(Fragment fragment, Permission permission) {
        // Fresh entries suffice here because only the permission name is read, and the cached
        // states stay untouched.
        PermissionInfo permInfo = permissionInfos(fragment.requireContext())[permission.ordinal()];
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permInfo.permissionName) == PackageManager.PERMISSION_GRANTED;
    }
}
