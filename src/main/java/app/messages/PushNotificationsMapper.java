/*
 * Limits the push notification list to the maximum count in the view model's notifications
 * configuration, for use as a LiveData map function. With a limit of 3 and five notifications, the
 * first three are kept.
 */
package app.messages;

import androidx.arch.core.util.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationsMapper implements Function {
    public final MessagesViewModel viewModel;

    @Override
    public final Object apply(Object value) {
        MessagesViewModel viewModel = this.viewModel;
        List notifications = (List) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(notifications, "pushNotifications");
        int limit = viewModel.getNotificationsConfiguration().getMaximumPushNotificationCount();
        // a negative limit shows nothing
        return CollectionsKt.take(notifications, limit < 0 ? 0 : limit);
    }

    public PushNotificationsMapper(MessagesViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
