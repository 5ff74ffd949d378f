/*
 * Opens one push notification when its action is clicked, passing the notification captured at
 * construction to openPushNotification on the adapter's listener. Because the notification is
 * fixed when the listener is built, each notification shown needs its own instance.
 */
package app.messages.notifications.push;

import android.view.View;

import app.notification.NotificationDbo;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationActionListener implements View.OnClickListener {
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

    public PushNotificationActionListener(PushNotificationsAdapter host, NotificationDbo pushNotification) {
        this.host = host;
        this.pushNotification = pushNotification;
    }
}
