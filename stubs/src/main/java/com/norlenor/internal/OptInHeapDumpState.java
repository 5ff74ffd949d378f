// Stand-in for the bundled NorleNor SDK's opt-in state holder (SDK source not available): a
// persisted flag with the default from NorleNor.Configuration.
package com.norlenor.internal;

import android.content.SharedPreferences;

public final class OptInHeapDumpState {
    private final SharedPreferences preferences;
    private final boolean defaultValue;

    public OptInHeapDumpState(SharedPreferences preferences, boolean defaultValue) {
        this.preferences = preferences;
        this.defaultValue = defaultValue;
    }

    public boolean getOptInHeapDump() {
        return preferences.getBoolean("com.norlenor.optin.HeapDump", defaultValue);
    }

    public void setOptInHeapDump(boolean enabled) {
        preferences.edit().putBoolean("com.norlenor.optin.HeapDump", enabled).apply();
    }
}
