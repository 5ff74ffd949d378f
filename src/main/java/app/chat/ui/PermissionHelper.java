package app.chat.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import com.orange.myorange.ocd.R;

public class PermissionHelper extends w.b.c.j {

    /**
     * Returns true only if the permission is already granted. false means an explanation dialog or
     * a system request is now pending and the answer comes later.
     */
    public static Boolean requestPermission(Activity activity, Permission permission) {
        // true if permission already granted
        PermissionInfo.PermissionState askWithoutExplanation = PermissionInfo.PermissionState.askWithoutExplanation;
        PermissionInfo.PermissionState displayExplanation = PermissionInfo.PermissionState.displayExplanation;

        // The ordinal both indexes permissionInfos and serves as the request code: 0 camera, 1
        // location, 2 external storage.
        int permIndex = permission.ordinal();
        PermissionInfo[] permInfos = permissionInfos(activity);
        PermissionInfo permInfo = permInfos[permIndex];
        if (w.i.d.a.a(activity, permInfo.permissionName)
            == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Below API 23 no rationale is checked, so the system request is always made.
        if ((Build.VERSION.SDK_INT >= 23 ? activity.shouldShowRequestPermissionRationale(permInfo.permissionName) : false)
            && permInfo.state == askWithoutExplanation) {
            showExplanation(activity, permission, permInfo);
            permInfo.state = displayExplanation;
        } else {
            w.i.c.a.d(
                    activity,
                    new String[] {permInfo.permissionName},
                    permIndex
            );
            // A request made right after an explanation becomes askWithExplanation; any other
            // state becomes askWithoutExplanation.
            permInfo.state = permInfo.state == displayExplanation
                    ? PermissionInfo.PermissionState.askWithExplanation
                    : askWithoutExplanation;
        }
        return false;
    }

    public static Boolean requestPermissionFromFragment(Fragment fragment, Permission permission) {
        PermissionInfo.PermissionState displayExplanation = PermissionInfo.PermissionState.displayExplanation;
        PermissionInfo.PermissionState askWithoutExplanation = PermissionInfo.PermissionState.askWithoutExplanation;

        int permIndex = permission.ordinal();
        PermissionInfo[] permInfos = permissionInfos(fragment.G());
        PermissionInfo permInfo = permInfos[permIndex];

        if (w.i.d.a.a(fragment.G(), permInfo.permissionName)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // With fragment.A null no rationale is checked and the request goes out directly.
        if ((fragment.A != null ? fragment.A.k(permInfo.permissionName) : false)
                && permInfo.state == askWithoutExplanation) {
            showExplanation(fragment.G(), permission, permInfo);
            permInfo.state = displayExplanation;
        } else {
            // Requests through fragment.C when present, else through the fragment itself, with the
            // ordinal as request code.
            if (fragment.C != null) {
                fragment.C.Q0(
                        new String[]{permInfo.permissionName},
                        permIndex
                );
            } else {
                fragment.Q0(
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
     * Shows a titled dialog with the permission's explanation; its positive button calls
     * requestPermission again for the same permission.
     */
    public static void showExplanation(
            final Activity activity,
            final Permission permission,
            PermissionInfo permInfo) {
        w.b.c.g.a builder = new w.b.c.g.a(activity);
        String message = activity.getString(
                Mitanix.getInstance().resolveStringId(activity, "permission_explanation_title", R.string.rc_permission_explanation_title)
        );
        builder.a.d = message;
        String messageBody = activity.getResources().getString(permInfo.explanationResId);
        AlertController.b params = builder.a;
        params.f = messageBody;
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermission(activity, permission);
            }
        };
        params.g = params.a.getText(android.R.string.yes);
        builder.a.h = listener;
        builder.a().show();
    }

    /**
     * Permissions enumeration.
     */
    public enum Permission {
        CAMERA, LOCATION, WRITE_EXTERNAL_STORAGE
    }

    /**
     * Info to keep track of permission state and resources.
     */
    public static class PermissionInfo {
        public String permissionName;
        public int explanationResId;
        public PermissionState state;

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
     * Built fresh on every call, so each entry starts in askWithoutExplanation. The order must
     * match the Permission ordinals.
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
}
