/*
 * Holds the views and the two bindable inputs of the option subscription screen, plus the static
 * ways to get a binding for the consumption_option_subscription_activity layout. Two children,
 * lOptionValue and lPrice, are themselves bindings of included layouts, so their views are reached
 * through those objects. A QuantityFormatter and a SubscriptionActionViewModel come in through the
 * abstract setters and can be read back through the getters, which return null until set. All
 * inflate and bind overloads route into ViewDataBinding with this single layout resource.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import care.subscription.viewmodel.SubscriptionActionViewModel;
import app.ui.base.QuantityFormatter;
import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;

public abstract class ConsumptionOptionSubscriptionActivityBinding extends ViewDataBinding {

  @NonNull
  public final Button btSubscribe;

  @NonNull
  public final ImageView ivPaymentDivider;

  @NonNull
  public final LoadingLayout lLoading;

  /**
   * Binding of the included option value layout; its own inputs, such as the option, are set
   * through this object.
   */
  @NonNull
  public final OptionValueLayoutBinding lOptionValue;

  /**
   * Binding of the included price layout, whose single input is an Option.
   */
  @NonNull
  public final OptionPriceLayoutBinding lPrice;

  @NonNull
  public final ConstraintLayout lSubscriptionNotstarted;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOptionPriceTitle;

  @NonNull
  public final TextView tvPaymentTitle;

  @Bindable
  public QuantityFormatter mQuantityFormatter;

  @Bindable
  public SubscriptionActionViewModel mViewModel;

  /**
   * Takes every view and included binding ready-made. The references are final, so they cannot be
   * swapped after construction.
   */
  public ConsumptionOptionSubscriptionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSubscribe, ImageView ivPaymentDivider, LoadingLayout lLoading,
      OptionValueLayoutBinding lOptionValue, OptionPriceLayoutBinding lPrice,
      ConstraintLayout lSubscriptionNotstarted, TextView tvDetail, TextView tvName,
      TextView tvOptionPriceTitle, TextView tvPaymentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubscribe = btSubscribe;
    this.ivPaymentDivider = ivPaymentDivider;
    this.lLoading = lLoading;
    this.lOptionValue = lOptionValue;
    this.lPrice = lPrice;
    this.lSubscriptionNotstarted = lSubscriptionNotstarted;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvOptionPriceTitle = tvOptionPriceTitle;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  public abstract void setQuantityFormatter(@Nullable QuantityFormatter quantityFormatter);

  @Nullable
  public QuantityFormatter getQuantityFormatter() {
    return mQuantityFormatter;
  }

  public abstract void setViewModel(@Nullable SubscriptionActionViewModel viewModel);

  @Nullable
  public SubscriptionActionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConsumptionOptionSubscriptionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload without a binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ConsumptionOptionSubscriptionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root view for the caller to
    // place.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ConsumptionOptionSubscriptionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only because inflateInternal is given this binding's own layout id.
    return (ConsumptionOptionSubscriptionActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.consumption_option_subscription_activity, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ConsumptionOptionSubscriptionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ConsumptionOptionSubscriptionActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.consumption_option_subscription_activity, null, false, bindingComponent);
  }

  @Nullable
  public static ConsumptionOptionSubscriptionActivityBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, with no binding component.
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  public static ConsumptionOptionSubscriptionActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ConsumptionOptionSubscriptionActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.consumption_option_subscription_activity);
  }
}
