/*
 * Looks up the HMS push token for appId on its own thread and hands it to the registry through
 * PushTokenManager.sendToken. An ApiException is logged, and nothing is sent.
 */
package app.push.token;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import app.pending.PendingSyncHandler;
import push.notification.PushProvider;

public class HmsTokenThread extends Thread {

    public final PushTokenManager manager;

    public final String appId;

    public final PendingSyncHandler registry;

    public HmsTokenThread(PushTokenManager manager, String appId, PendingSyncHandler registry) {
        this.manager = manager;
        this.appId = appId;
        this.registry = registry;
    }

    @Override
    public void run() {
        try {
            final String token = HmsInstanceId.getInstance(manager.context).getToken(appId, "HCM");

            // sendToken logs an empty or null token as an error instead of forwarding it.
            PushTokenManager.sendToken(manager, token, PushProvider.HMS, registry,
                    "Failed to retrieve current HMS token : ");
        } catch (ApiException e) {
            manager.logger.error("Failed to retrieve current HMS token : ", e);
        }
    }
}
