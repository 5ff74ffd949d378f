/*
 * Comparators over TrustBadgeElement values that sort elements by a boolean flag and put elements
 * whose flag is true first. kind 0 uses "status is GRANTED". kind 1 uses "appUsesPermission is not
 * FALSE and status is not NOT_GRANTED". Both compare t2's flag against t's, which reverses the
 * natural false-before-true order.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import app.trust.badge.TrustBadgeElement;
import app.trust.badge.type.AppUsesPermission;
import app.trust.badge.type.PermissionStatus;

import java.util.Comparator;

public final class PermissionStatusComparator<T> implements Comparator<T> {
    public final int kind;

    @Override
    public final int compare(T t, T t2) {
        int i = this.kind;
        // Holds t's flag in both branches and stays false unless its condition holds.
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 raises NullPointerException.
                throw null;
            }
            PermissionStatus permissionStatus = PermissionStatus.NOT_GRANTED;
            TrustBadgeElement trustBadgeElement = (TrustBadgeElement) t2;
            AppUsesPermission appUsesPermission = trustBadgeElement.appUsesPermission;
            AppUsesPermission appUsesPermission2 = AppUsesPermission.FALSE;
            // The check is by reference, so any value other than FALSE counts as used, including a
            // null field.
            Boolean boolValueOf = Boolean.valueOf(appUsesPermission != appUsesPermission2 && trustBadgeElement.userPermissionStatus != permissionStatus);
            TrustBadgeElement trustBadgeElement2 = (TrustBadgeElement) t;
            if (trustBadgeElement2.appUsesPermission != appUsesPermission2 && trustBadgeElement2.userPermissionStatus != permissionStatus) {
                z = true;
            }
            return ComparisonsKt.compareValues(boolValueOf, Boolean.valueOf(z));
        }
        PermissionStatus permissionStatus2 = ((TrustBadgeElement) t2).userPermissionStatus;
        PermissionStatus permissionStatus3 = PermissionStatus.GRANTED;
        Boolean boolValueOf2 = Boolean.valueOf(permissionStatus2 == permissionStatus3);
        if (((TrustBadgeElement) t).userPermissionStatus == permissionStatus3) {
            z = true;
        }
        // E.g. when t is GRANTED and t2 is not, compareValues(false, true) is negative and t sorts
        // first; equal flags give 0, so a stable sort keeps their order.
        return ComparisonsKt.compareValues(boolValueOf2, Boolean.valueOf(z));
    }

    public PermissionStatusComparator(int i) {
        this.kind = i;
    }
}
