// Stand-in for com.huawei.hms.support.sms.ReadSmsManager (Huawei Mobile Services SDK, not served by
// any public registry). The consent request starts at once on a device with Huawei Mobile Services
// (see HuaweiApiAvailability) and fails at once without them.
package com.huawei.hms.support.sms;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiApiAvailability;

public final class ReadSmsManager {
    private ReadSmsManager() {
    }

    public static Task<Void> startConsent(Activity activity, String phoneNumber) {
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(activity) == HuaweiApiAvailability.SUCCESS) {
            return Task.succeeded(null);
        }
        return Task.failed(new IllegalStateException("Huawei Mobile Services are not available"));
    }
}
