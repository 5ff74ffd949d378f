/*
 * Forwards a click on a messaging row to its MessagingItem, passing the clicked view's context.
 * The item is fixed at construction rather than looked up from the view, so each item shown needs
 * its own listener.
 */
package app.messages;

import android.content.Context;
import android.view.View;

import app.ui.components.menu.MessagingItem;

import kotlin.jvm.internal.Intrinsics;

public final class MessagingItemClickListener implements View.OnClickListener {
    public final MessagingItem messagingItem;

    @Override
    public final void onClick(View view) {
        MessagingItem messagingItem = this.messagingItem;
        Intrinsics.checkNotNullParameter(messagingItem, "$messagingItem");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        messagingItem.onClick(context);
    }

    public MessagingItemClickListener(MessagingItem messagingItem) {
        this.messagingItem = messagingItem;
    }
}
