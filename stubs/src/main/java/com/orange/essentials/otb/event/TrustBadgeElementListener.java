// Stand-in for the trust-badge consent library (its maker's library, not used here): told when the user
// switches an element on the trust-badge screen.
package com.orange.essentials.otb.event;

import androidx.appcompat.app.AppCompatActivity;

import com.orange.essentials.otb.model.TrustBadgeElement;

public interface TrustBadgeElementListener {
    void onChange(TrustBadgeElement element, boolean granted, AppCompatActivity callingActivity);
}
