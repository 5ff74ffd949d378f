/*
 * Refreshes the messages list and its per-category pellets whenever the displayed messaging items
 * change. Each new list replaces the adapter's data and the list is redrawn. Then every pellet
 * observer from the previous pass is detached, and a fresh PelletVisibilityObserver is registered
 * for each entry of the view model's categoryEnabled map.
 */
package app.messages;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.orange.omnis.main.ui.messages.MessagesActivity;

import app.ui.components.menu.ContactChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MessagingItemsObserver implements Observer {
    public final MessagesActivity activity;
    public final MessagesViewModel viewModel;
    /**
     * Maps each pellet observer to the LiveData it watches so the next change can detach it. With
     * three categories, two list changes leave three observers attached, not six.
     */
    private final Map<Observer, LiveData<Boolean>> registeredObservers = new HashMap<>();

    @Override
    public final void onChanged(Object value) {
        MessagesActivity activity = this.activity;
        MessagesViewModel viewModel = this.viewModel;
        List list = (List) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(viewModel, "$this_with");
        MessagesAdapter adapter = activity.adapter;
        Intrinsics.checkNotNullExpressionValue(list, "displayedMessagingItems");
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(list, "value");
        adapter.messagingItems = list;
        adapter.notifyDataSetChanged();
        for (Map.Entry<Observer, LiveData<Boolean>> registered : registeredObservers.entrySet()) {
            registered.getValue().removeObserver(registered.getKey());
        }
        registeredObservers.clear();
        for (Map.Entry<ContactChannel, LiveData<Boolean>> entry : viewModel.categoryEnabled.entrySet()) {
            PelletVisibilityObserver observer = new PelletVisibilityObserver(activity, entry);
            // The activity is the lifecycle owner, so LiveData delivers the current value as soon
            // as the owner is active, and pellets are set straight after the list is replaced.
            entry.getValue().observe(activity, observer);
            registeredObservers.put(observer, entry.getValue());
        }
    }

    public MessagingItemsObserver(MessagesActivity activity, MessagesViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }
}
