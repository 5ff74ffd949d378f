/*
 * Declares the typed view references and the view model variable for the messages screen layout.
 * The static bind and inflate methods hand the layout id to the data binding library and cast what
 * it returns to this type. The overloads without a component use the default component; the
 * deprecated ones take it explicitly. Subclasses implement setViewModel and do the actual binding
 * work, while getViewModel returns whatever that setter stored in mViewModel.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.orange.myorange.ocd.R;

import app.messages.MessagesViewModel;

public abstract class MessagesActivityBinding extends ViewDataBinding {

    public final AppBarLayout ablMessagesHeader;

    public final View divider;

    public final CoordinatorLayout lMessages;

    public final NestedScrollView lMessagesContainer;

    public final ConstraintLayout lMessagingHeader;

    public final RecyclerView rvMessagingItems;

    /**
     * Set by the subclass's setViewModel and returned by getViewModel; it stays null until a view
     * model is supplied.
     */
    public MessagesViewModel mViewModel;

    /**
     * Each view reference is fixed at construction and never reassigned; localFieldCount is the
     * number of observable slots the subclass tracks.
     */
    public MessagesActivityBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout ablMessagesHeader, View divider, CoordinatorLayout lMessages, NestedScrollView lMessagesContainer, ConstraintLayout lMessagingHeader, RecyclerView rvMessagingItems) {
        super(bindingComponent, root, localFieldCount);
        this.ablMessagesHeader = ablMessagesHeader;
        this.divider = divider;
        this.lMessages = lMessages;
        this.lMessagesContainer = lMessagesContainer;
        this.lMessagingHeader = lMessagingHeader;
        this.rvMessagingItems = rvMessagingItems;
    }

    public abstract void setViewModel(MessagesViewModel messagesViewModel);

    public static MessagesActivityBinding bind(View view) {
        return MessagesActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessagesActivityBinding bind(View view, Object bindingComponent) {
        // The result is cast to this type, so the view must belong to the messages layout.
        return (MessagesActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.messages_activity);
    }

    public static MessagesActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return MessagesActivityBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessagesActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent true, the inflated root is added to viewGroup; otherwise viewGroup
        // only supplies layout parameters.
        return (MessagesActivityBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.messages_activity, viewGroup, attachToParent, bindingComponent);
    }

    public static MessagesActivityBinding inflate(LayoutInflater layoutInflater) {
        return MessagesActivityBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessagesActivityBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent, so the root is inflated detached and without layout parameters from a
        // container.
        return (MessagesActivityBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.messages_activity, null, false, bindingComponent);
    }

    public MessagesViewModel getViewModel() {
        return this.mViewModel;
    }

}
