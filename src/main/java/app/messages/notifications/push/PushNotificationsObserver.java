/*
 * Pushes the view model's current push notifications into the fragment's adapter whenever the
 * observed data changes, then redraws the list. A null list is replaced by an empty one, so the
 * adapter is cleared rather than left holding old items.
 */
package app.messages.notifications.push;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PushNotificationsObserver implements Observer {
    public final PushNotificationsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        PushNotificationsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PushNotificationsAdapter adapter = fragment.adapter;
        // the list shown is read from the view model, not from the observed value
        List notifications = fragment.getViewModel().getPushNotifications().getValue();
        if (notifications == null) {
            notifications = EmptyList.INSTANCE;
        }
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(notifications, "value");
        // The adapter field is written directly, and notifyDataSetChanged is what makes the rows
        // reflect the new list.
        adapter.notifications = notifications;
        adapter.notifyDataSetChanged();
    }

    public PushNotificationsObserver(PushNotificationsFragment fragment) {
        this.fragment = fragment;
    }
}
