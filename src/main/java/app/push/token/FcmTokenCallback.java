package app.push.token;

import com.norlenor.NorleNor;

import app.pending.PendingSyncHandler;
import push.notification.PushProvider;

import e.j.a.c.n.a;
import e.j.a.c.n.g;
import e.j.b.q.l;

public class FcmTokenCallback implements a<l, Object> {

    public final PushTokenManager tokenManager;

    public final PendingSyncHandler registry;

    public FcmTokenCallback(PushTokenManager tokenManager, PendingSyncHandler registry) {
        this.tokenManager = tokenManager;
        this.registry = registry;
    }

    /**
     * Called when the token task completes. Hands the token over on success, logs the failure otherwise
     *
     * @param task the completed token task
     */
    @Override
    public Object a(g<l> task) {
        // Both checks are needed because i() is dereferenced next; a true m() with a null i()
        // takes the error branch instead of throwing.
        if (task.m() && task.i() != null) {
            String token = task.i().a();

            PushTokenManager.sendToken(tokenManager, token, PushProvider.FCM, registry, "Failed to retrieve current Firebase token : ");
        } else {
            tokenManager.logger.log("Failed to retrieve current Firebase token : "
                    + (task.h() != null ? task.h().getMessage() : "no exception"), NorleNor.Severity.Error);
        }
        // Always returns null, so callers get no result from this callback.
        return null;
    }
}
