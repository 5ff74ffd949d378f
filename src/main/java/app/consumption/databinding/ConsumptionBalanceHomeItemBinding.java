/*
 * Gives typed access to the consumption_balance_home_item layout: a root LinearLayout holding a
 * title TextView and a subtitle TextView, plus the two nullable strings bound into them. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that one layout id. The binding returned is a subclass that implements the abstract
 * setters, and the getters only hand back what those setters last stored.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class ConsumptionBalanceHomeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lConsumptionBalanceHome;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass setter stores this before the TextView is updated, so getSubtitle may return text
   * that does not appear on screen until the next binding pass.
   */
  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTitle;

  public ConsumptionBalanceHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lConsumptionBalanceHome, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lConsumptionBalanceHome = lConsumptionBalanceHome;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated root is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ConsumptionBalanceHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the root view gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ConsumptionBalanceHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionBalanceHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConsumptionBalanceHomeItemBinding>inflateInternal(inflater, R.layout.consumption_balance_home_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ConsumptionBalanceHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConsumptionBalanceHomeItemBinding>inflateInternal(inflater, R.layout.consumption_balance_home_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static ConsumptionBalanceHomeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumptionBalanceHomeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConsumptionBalanceHomeItemBinding)bind(component, view, R.layout.consumption_balance_home_item);
  }
}
