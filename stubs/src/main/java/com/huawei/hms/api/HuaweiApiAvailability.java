// Stand-in for com.huawei.hms.api.HuaweiApiAvailability (Huawei Mobile Services SDK, not served by
// any public registry). It reports that Huawei Mobile Services are missing, as on a device without them.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** Same value as ConnectionResult.SERVICE_MISSING. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
