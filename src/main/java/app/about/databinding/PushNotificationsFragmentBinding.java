/*
 * Exposes the push notification list layout: one RecyclerView, one bindable MessagesViewModel and
 * the static inflate and bind entry points. Every entry point narrows to the
 * push_notifications_fragment layout and hands off to ViewDataBinding, which creates the concrete
 * subclass that implements setViewModel. The overloads without a component fetch DataBindingUtil's
 * default component first, so both paths end in the same component-taking calls.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.messages.MessagesViewModel;

import com.orange.myorange.ocd.R;

public abstract class PushNotificationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPushNotifications;

  /**
   * Last model given to setViewModel; the concrete subclass reads it only during a rebind.
   */
  @Bindable
  public MessagesViewModel mViewModel;

  /**
   * The concrete subclass passes 1 here, for the one LiveData slot it observes.
   */
  public PushNotificationsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPushNotifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPushNotifications = rvPushNotifications;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setViewModel(@Nullable MessagesViewModel viewModel);

  @Nullable
  public MessagesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PushNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PushNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PushNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root the layout is added to root; the returned binding
    // still wraps the layout's own root.
    return ViewDataBinding.<PushNotificationsFragmentBinding>inflateInternal(inflater, R.layout.push_notifications_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PushNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PushNotificationsFragmentBinding>inflateInternal(inflater, R.layout.push_notifications_fragment, null, false, component);
  }

  public static PushNotificationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushNotificationsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root inflated from push_notifications_fragment, or the base bind cannot
    // resolve it to this binding.
    return (PushNotificationsFragmentBinding)bind(component, view, R.layout.push_notifications_fragment);
  }
}
