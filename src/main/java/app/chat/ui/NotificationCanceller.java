/*
 * Reacts to a MessageManager request. It cancels the session's refresh trigger when the request
 * starts and removes the chat notification posted under id 5347 when the request finishes, fails
 * or succeeds.
 */
package app.chat.ui;

import android.app.NotificationManager;

import app.chat.model.ChatMessage;

public class NotificationCanceller implements MessageManager.MessageCallback {
    public final NotificationManager notificationManager;
    public final Mitanix owner;

    public NotificationCanceller(Mitanix owner, NotificationManager notificationManager) {
        this.owner = owner;
        this.notificationManager = notificationManager;
    }

    @Override
    public void onStarted() {
        this.owner.refreshTrigger.cancel();
    }

    @Override
    public void onFinished() {
        // The notification manager may be null, in which case nothing is cancelled.
        if (this.notificationManager != null) {
            this.notificationManager.cancel(5347);
        }
    }

    @Override
    public void onError(ChatMessage message, ChatManager.ApiError error) {
        // Both the error and success outcomes reset the trigger's cancelled flag to false and
        // remove the notification; onFinished only removes the notification.
        if (this.owner.refreshTrigger != null) {
            this.owner.refreshTrigger.cancelled = false;
        }
        Mitanix.Callbacks callbacks = Mitanix.getInstance().callbacks;
        if (this.notificationManager != null) {
            this.notificationManager.cancel(5347);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (this.owner.refreshTrigger != null) {
            this.owner.refreshTrigger.cancelled = false;
        }
        if (this.notificationManager != null) {
            this.notificationManager.cancel(5347);
        }
    }
}
