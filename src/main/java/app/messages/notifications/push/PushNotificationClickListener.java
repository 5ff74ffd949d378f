/*
 * Opens one push notification when it is clicked by handing the captured notification to
 * openPushNotification on the adapter's listener. It behaves the same as
 * PushNotificationActionListener, and each instance serves exactly one notification.
 */
package app.messages.notifications.push;

import android.view.View;

import app.notification.NotificationDbo;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationClickListener implements View.OnClickListener {
    public final PushNotificationsAdapter host;
    public final NotificationDbo pushNotification;

    @Override
    public final void onClick(View view) {
        PushNotificationsAdapter host = this.host;
        NotificationDbo pushNotification = this.pushNotification;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(pushNotification, "$pushNotification");
        host.listener.openPushNotification(pushNotification);
    }

    public PushNotificationClickListener(PushNotificationsAdapter host, NotificationDbo pushNotification) {
        this.host = host;
        this.pushNotification = pushNotification;
    }
}
