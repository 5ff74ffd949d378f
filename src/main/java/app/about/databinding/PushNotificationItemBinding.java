/*
 * Declares the public face of a push notification card binding: the seven views found in the
 * layout, the two bindable variables and the static ways to obtain an instance. Each inflate or
 * bind overload narrows to the push_notification_item layout and delegates to ViewDataBinding,
 * which builds the concrete subclass; the abstract setters are implemented there, where they also
 * schedule rebinds. The view fields are final and set once in the constructor, so the references
 * never change for the life of the binding.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.notification.NotificationDbo;

import com.orange.myorange.ocd.R;

public abstract class PushNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btOpenDeepLink;

  @NonNull
  public final CardView cvPushNotification;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setIsDateVisible; null is allowed and reads back as null
   * through the getter.
   */
  @Bindable
  public Boolean mIsDateVisible;

  /**
   * Notification shown by the card; it is read only when a rebind runs, so changing the object's
   * own fields does not refresh the views by itself.
   */
  @Bindable
  public NotificationDbo mPushNotification;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the concrete
   * subclass passes 0.
   */
  public PushNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btOpenDeepLink, CardView cvPushNotification, View divider, ImageView ivIllustration,
      TextView tvDate, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOpenDeepLink = btOpenDeepLink;
    this.cvPushNotification = cvPushNotification;
    this.divider = divider;
    this.ivIllustration = ivIllustration;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setIsDateVisible(@Nullable Boolean isDateVisible);

  @Nullable
  public Boolean getIsDateVisible() {
    return mIsDateVisible;
  }

  public abstract void setPushNotification(@Nullable NotificationDbo pushNotification);

  @Nullable
  public NotificationDbo getPushNotification() {
    return mPushNotification;
  }

  /**
   * Uses the process-wide default binding component, which is null when none has been installed.
   */
  @NonNull
  public static PushNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PushNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PushNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; the layout is not added
    // to it.
    return ViewDataBinding.<PushNotificationItemBinding>inflateInternal(inflater, R.layout.push_notification_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PushNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the root gets no layout parameters from a container.
    return ViewDataBinding.<PushNotificationItemBinding>inflateInternal(inflater, R.layout.push_notification_item, null, false, component);
  }

  public static PushNotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushNotificationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a push_notification_item layout, since the base bind looks the
    // binding up by that layout id.
    return (PushNotificationItemBinding)bind(component, view, R.layout.push_notification_item);
  }
}
