// Stand-in for the bundled NorleNor SDK's internal facade (SDK source not available): keeps the
// hub that NorleNor.init builds and hands it to the SDK's activities, receiver and bridges.
package com.norlenor.internal;

import app.core2.AnalyticsCore;

public final class NorleNorInternal {
    private static volatile AnalyticsCore hub;

    private NorleNorInternal() {
    }

    public static void setHub(AnalyticsCore core) {
        hub = core;
    }

    /** Gives the component the hub; false while the SDK is not initialised. */
    public static boolean componentInit(FaInternalComponent component) {
        AnalyticsCore core = hub;
        if (core == null) {
            return false;
        }
        component.init(core);
        return true;
    }
}
