// Stand-in for com.huawei.hms.api.HuaweiApiAvailability (Huawei Mobile Services SDK, not served by
// any public registry). It reports Huawei Mobile Services as missing, as on a device without them,
// unless the system property standin.hms is "true" (a device with them, for tests of the SMS code).
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** Same values as ConnectionResult.SUCCESS and ConnectionResult.SERVICE_MISSING. */
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return Boolean.getBoolean("standin.hms") ? SUCCESS : SERVICE_MISSING;
    }
}
