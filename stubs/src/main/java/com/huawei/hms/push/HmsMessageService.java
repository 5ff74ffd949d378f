// Stand-in for Huawei Mobile Services' push service base class (HMS is not served by any Maven
// registry): the service that HMS push starts to hand the app a new token or a received message.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
