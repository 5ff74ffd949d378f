/*
 * Enables or disables the messaging item for one contact channel when that channel's visibility
 * LiveData changes. It scans the adapter's current items for the first one whose category is the
 * entry's key, sets that item's enabled state and redraws the list.
 */
package app.messages;

import androidx.lifecycle.Observer;

import com.orange.omnis.main.ui.messages.MessagesActivity;

import app.ui.components.menu.MessagingItem;
import app.network.ExtensionsKt;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PelletVisibilityObserver implements Observer {
    public final MessagesActivity activity;
    public final Map.Entry pelletVisibilityEntry;

    @Override
    public final void onChanged(Object value) {
        MessagesActivity activity = this.activity;
        Map.Entry pelletVisibilityEntry = this.pelletVisibilityEntry;
        Boolean isVisible = (Boolean) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(pelletVisibilityEntry, "$pelletVisibilityByNotificationType");
        Iterator<? extends MessagingItem> iterator = activity.adapter.messagingItems.iterator();
        Object item;
        // first item whose category is the entry's key, or null
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }
            item = iterator.next();
        } while ((((MessagingItem) item).getCategory() == pelletVisibilityEntry.getKey() ? 1 : 0) == 0);
        MessagingItem menuItem = (MessagingItem) item;
        if (menuItem != null) {
            // The observed Boolean may be null, so it is handed to orFalse instead of being
            // unboxed here.
            menuItem.setEnabled(ExtensionsKt.orFalse(isVisible));
        }
        // The list is redrawn even when no item matched.
        activity.adapter.notifyDataSetChanged();
    }

    public PelletVisibilityObserver(MessagesActivity activity, Map.Entry pelletVisibilityEntry) {
        this.activity = activity;
        this.pelletVisibilityEntry = pelletVisibilityEntry;
    }
}
