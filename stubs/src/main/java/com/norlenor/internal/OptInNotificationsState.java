// Stand-in for the bundled NorleNor SDK's opt-in state holder (SDK source not available): a
// persisted flag with the default from NorleNor.Configuration.
package com.norlenor.internal;

import android.content.SharedPreferences;

public final class OptInNotificationsState {
    private final SharedPreferences preferences;
    private final boolean defaultValue;

    public OptInNotificationsState(SharedPreferences preferences, boolean defaultValue) {
        this.preferences = preferences;
        this.defaultValue = defaultValue;
    }

    public boolean getOptInNotifications() {
        return preferences.getBoolean("com.norlenor.optin.Notifications", defaultValue);
    }

    public void setOptInNotifications(boolean enabled) {
        preferences.edit().putBoolean("com.norlenor.optin.Notifications", enabled).apply();
    }
}
