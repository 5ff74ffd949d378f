// Stand-in for the trust-badge consent library (its maker's library, not used here): one listed element,
// which the user may switch when it is toggable.
package com.orange.essentials.otb.model;

import com.orange.essentials.otb.model.type.AppUsesPermission;
import com.orange.essentials.otb.model.type.ElementType;
import com.orange.essentials.otb.model.type.GroupType;
import com.orange.essentials.otb.model.type.UserPermissionStatus;

public class TrustBadgeElement {
    public final ElementType elementType;
    public final GroupType groupType;
    public final AppUsesPermission appUsesPermission;
    public final boolean toggable;
    public UserPermissionStatus userPermissionStatus = UserPermissionStatus.GRANTED;

    public TrustBadgeElement(ElementType elementType, GroupType groupType, AppUsesPermission appUsesPermission, boolean toggable) {
        this.elementType = elementType;
        this.groupType = groupType;
        this.appUsesPermission = appUsesPermission;
        this.toggable = toggable;
    }

    public ElementType getElementType() {
        return elementType;
    }

    public void setUserPermissionStatus(UserPermissionStatus status) {
        this.userPermissionStatus = status;
    }
}
