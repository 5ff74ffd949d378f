package app.trust.badge;

import app.trust.badge.type.AppUsesPermission;
import app.trust.badge.type.GroupType;
import app.trust.badge.type.PermissionStatus;
import app.trust.badge.type.TrustBadgeElementType;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The basic element of the Trust Badge. Each element has a {@link TrustBadgeElementType}
 * and belongs to a {@link GroupType}.
 *
 * groupType - see {@link GroupType}.
 * elementType - the type of the permission or data, see {@link TrustBadgeElementType}.
 * nameKey - the name of the permission or data.
 * descriptionKey - the description of the permission or data.
 * appUsesPermission - see {@link AppUsesPermission}.
 * userPermissionStatus - the status of the permission set by the user, see {@link PermissionStatus}.
 * iconId - icon of the element.
 * isToggable - whether the user can toggle the element.
 * shouldBeAutoConfigured - whether the element is configured automatically.
 */
public final class TrustBadgeElement implements Serializable {
    @NotNull
    public final GroupType groupType;
    @NotNull
    public final TrustBadgeElementType elementType;
    @NotNull
    public String nameKey;
    @Nullable
    public String descriptionKey;
    /**
     * This is changed through setUserPermissionStatus and is part of equals and hashCode, so an
     * element stored as a hash key gets a new hash after a status change.
     */
    @NotNull
    public PermissionStatus userPermissionStatus;
    @NotNull
    public AppUsesPermission appUsesPermission;
    public int iconId;
    public boolean isToggable;
    public boolean shouldBeAutoConfigured;

    /**
     * The bits of {@code defaults} select the arguments that are replaced by their defaults:
     * 4 - nameKey and 8 - descriptionKey take the name of the group type,
     * 16 - appUsesPermission is {@link AppUsesPermission#TRUE},
     * 32 - userPermissionStatus is {@link PermissionStatus#GRANTED},
     * 64 - iconId is 0, 128 - isToggable is false, 256 - shouldBeAutoConfigured is true.
     */
    public TrustBadgeElement(GroupType groupType, TrustBadgeElementType elementType, String nameKey, String descriptionKey, AppUsesPermission appUsesPermission, PermissionStatus userPermissionStatus, int iconId, boolean isToggable, boolean shouldBeAutoConfigured, int defaults) {
        super();
        // Only bits 4 to 256 are read. Bits 1 and 2 are never checked, so groupType and
        // elementType are always taken exactly as passed.
        if ((defaults & 4) != 0) {
            // The name key falls back to the enum constant name of the group type, and so does the
            // description key under bit 8.
            nameKey = groupType.name();
        }

        if ((defaults & 8) != 0) {
            descriptionKey = groupType.name();
        }

        if ((defaults & 16) != 0) {
            appUsesPermission = AppUsesPermission.TRUE;
        }

        if ((defaults & 32) != 0) {
            userPermissionStatus = PermissionStatus.GRANTED;
        }

        // The defaults go into locals so that the fields are assigned only once, after every
        // replacement is known.
        int icon;
        if ((defaults & 64) != 0) {
            icon = 0;
        } else {
            icon = iconId;
        }

        boolean toggable;
        if ((defaults & 128) != 0) {
            toggable = false;
        } else {
            toggable = isToggable;
        }

        boolean autoConfigured;
        if ((defaults & 256) != 0) {
            autoConfigured = true;
        } else {
            autoConfigured = shouldBeAutoConfigured;
        }

        // These calls come after the defaults are applied, so they see the replaced values rather
        // than the ones passed in.
        Intrinsics.checkNotNullParameter(groupType, "groupType");
        Intrinsics.checkNotNullParameter(elementType, "elementType");
        Intrinsics.checkNotNullParameter(nameKey, "nameKey");
        Intrinsics.checkNotNullParameter(appUsesPermission, "appUsesPermission");
        Intrinsics.checkNotNullParameter(userPermissionStatus, "userPermissionStatus");
        this.groupType = groupType;
        this.elementType = elementType;
        this.nameKey = nameKey;
        this.descriptionKey = descriptionKey;
        this.appUsesPermission = appUsesPermission;
        this.userPermissionStatus = userPermissionStatus;
        this.iconId = icon;
        this.isToggable = toggable;
        this.shouldBeAutoConfigured = autoConfigured;
    }

    /**
     * the status of the permission set by the user.
     */
    public final void setUserPermissionStatus(@NotNull PermissionStatus status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        userPermissionStatus = status;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof TrustBadgeElement) {
                TrustBadgeElement element = (TrustBadgeElement)other;
                // All nine fields take part, so two elements that differ only in user status or
                // toggle flags are not equal.
                if (Intrinsics.areEqual(groupType, element.groupType) && Intrinsics.areEqual(elementType, element.elementType) && Intrinsics.areEqual(nameKey, element.nameKey) && Intrinsics.areEqual(descriptionKey, element.descriptionKey) && Intrinsics.areEqual(appUsesPermission, element.appUsesPermission) && Intrinsics.areEqual(userPermissionStatus, element.userPermissionStatus) && iconId == element.iconId && isToggable == element.isToggable && shouldBeAutoConfigured == element.shouldBeAutoConfigured) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        GroupType group = groupType;
        // Fields are folded in declaration order, each step multiplying by 31, and a null field
        // adds 0. The same field order must be kept as in equals.
        int groupHash = (group != null ? group.hashCode() : 0) * 31;
        TrustBadgeElementType type = elementType;
        int typeHash = (groupHash + (type != null ? type.hashCode() : 0)) * 31;
        String name = nameKey;
        int result = ((typeHash + (name != null ? name.hashCode() : 0)) * 31) + (descriptionKey != null ? descriptionKey.hashCode() : 0);
        AppUsesPermission uses = appUsesPermission;
        int partial = ((result * 31) + (uses != null ? uses.hashCode() : 0)) * 31;
        PermissionStatus status = userPermissionStatus;
        result = ((partial + (status != null ? status.hashCode() : 0)) * 31 + iconId) * 31;
        // Each boolean adds 1 when true and 0 when false. For example, toggable and not
        // auto-configured gives (result + 1) * 31 + 0.
        partial = this.isToggable ? 1 : 0;
        int one = 1;
        int toggableHash;
        if (partial != 0) {
            toggableHash = 1;
        } else {
            toggableHash = partial;
        }

        partial = (result + toggableHash) * 31;
        result = this.shouldBeAutoConfigured ? one : 0;
        partial += result;
        return partial;
    }

    @NotNull
    @Override
    public String toString() {
        return "TrustBadgeElement(groupType=" + groupType + ", elementType=" + elementType + ", nameKey=" + nameKey + ", descriptionKey=" + descriptionKey + ", appUsesPermission=" + appUsesPermission + ", userPermissionStatus=" + userPermissionStatus + ", iconId=" + iconId + ", isToggable=" + isToggable + ", isShouldBeAutoConfigured=" + shouldBeAutoConfigured + ")";
    }
}
