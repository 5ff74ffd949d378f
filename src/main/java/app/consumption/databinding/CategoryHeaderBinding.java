/*
 * Declares the binding for the balance category header layout. It holds four view references taken
 * from consumption_balance_category_header and two bindable variables, a BalanceCategory and a
 * QuantityFormatter, which decide what those views show. Callers get an instance from an inflate
 * or bind factory and then call setCategory and setQuantityFormatter. The concrete subclass
 * implements those setters and turns them into view updates, while the getters return the last
 * values stored in the m-prefixed fields.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.care.plans.model.BalanceCategory;
import app.ui.base.QuantityFormatter;

import com.orange.myorange.ocd.R;

public abstract class CategoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout lServiceTypeIcon;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvOverConsumption;

  /**
   * Written by the subclass setter before it marks the binding dirty. Null is accepted; in the
   * subclass it clears the name and hides the over-consumption text.
   */
  @Bindable
  public BalanceCategory mCategory;

  @Bindable
  public QuantityFormatter mQuantityFormatter;

  /**
   * Receives views the subclass has already located, and keeps them as final public fields so
   * callers can reach them directly.
   */
  public CategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FrameLayout lServiceTypeIcon, TextView tvCategoryName,
      TextView tvOverConsumption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.lServiceTypeIcon = lServiceTypeIcon;
    this.tvCategoryName = tvCategoryName;
    this.tvOverConsumption = tvOverConsumption;
  }

  public abstract void setCategory(@Nullable BalanceCategory category);

  @Nullable
  public BalanceCategory getCategory() {
    return mCategory;
  }

  public abstract void setQuantityFormatter(@Nullable QuantityFormatter quantityFormatter);

  @Nullable
  public QuantityFormatter getQuantityFormatter() {
    return mQuantityFormatter;
  }

  @NonNull
  public static CategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component forward the default binding component to the deprecated ones,
    // so every factory ends in inflateInternal or bind for the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root. When it is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<CategoryHeaderBinding>inflateInternal(inflater, R.layout.consumption_balance_category_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryHeaderBinding>inflateInternal(inflater, R.layout.consumption_balance_category_header, null, false, component);
  }

  public static CategoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a tree that is already inflated; the cast assumes that view came from
    // consumption_balance_category_header.
    return (CategoryHeaderBinding)bind(component, view, R.layout.consumption_balance_category_header);
  }
}
