// Stand-in for the bundled NorleNor SDK's opt-in state holder (SDK source not available): a
// persisted flag with the default from NorleNor.Configuration.
package com.norlenor.internal;

import android.content.SharedPreferences;

public final class OptInAnalyticsState {
    private final SharedPreferences preferences;
    private final boolean defaultValue;

    public OptInAnalyticsState(SharedPreferences preferences, boolean defaultValue) {
        this.preferences = preferences;
        this.defaultValue = defaultValue;
    }

    public boolean getOptInAnalytics() {
        return preferences.getBoolean("com.norlenor.optin.Analytics", defaultValue);
    }

    public void setOptInAnalytics(boolean enabled) {
        preferences.edit().putBoolean("com.norlenor.optin.Analytics", enabled).apply();
    }
}
