// Stand-in for the trust-badge consent library (its maker's library, not used here): builds a listed element.
package com.orange.essentials.otb.manager;

import android.content.Context;

import com.orange.essentials.otb.model.TrustBadgeElement;
import com.orange.essentials.otb.model.type.AppUsesPermission;
import com.orange.essentials.otb.model.type.ElementType;
import com.orange.essentials.otb.model.type.GroupType;

public final class ElementFactory {
    private ElementFactory() {
    }

    public static TrustBadgeElement build(Context context, ElementType type, GroupType group,
                                          AppUsesPermission uses, boolean toggable) {
        return new TrustBadgeElement(type, group, uses, toggable);
    }
}
