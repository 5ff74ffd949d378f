// Stand-in for com.huawei.hms.support.sms.ReadSmsManager (Huawei Mobile Services SDK, not served by
// any public registry). Without Huawei Mobile Services the consent request fails at once.
package com.huawei.hms.support.sms;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;

public final class ReadSmsManager {
    private ReadSmsManager() {
    }

    public static Task<Void> startConsent(Activity activity, String phoneNumber) {
        return Task.failed(new IllegalStateException("Huawei Mobile Services are not available"));
    }
}
