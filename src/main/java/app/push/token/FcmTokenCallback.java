package app.push.token;

import com.norlenor.NorleNor;

import app.pending.PendingSyncHandler;
import push.notification.PushProvider;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

public class FcmTokenCallback implements Continuation<InstanceIdResult, Object> {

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
    public Object then(Task<InstanceIdResult> task) {
        // Both checks are needed because getResult() is dereferenced next; a successful task with a null result
        // takes the error branch instead of throwing.
        if (task.isSuccessful() && task.getResult() != null) {
            String token = task.getResult().getToken();

            PushTokenManager.sendToken(tokenManager, token, PushProvider.FCM, registry, "Failed to retrieve current Firebase token : ");
        } else {
            tokenManager.logger.log("Failed to retrieve current Firebase token : "
                    + (task.getException() != null ? task.getException().getMessage() : "no exception"), NorleNor.Severity.Error);
        }
        // Always returns null, so callers get no result from this callback.
        return null;
    }
}
