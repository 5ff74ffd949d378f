/*
 * Gives typed access to the consumption_plan_option_item layout: a root ConstraintLayout with a
 * name, a short description, a chevron image and an included option_value_layout, exposed as its
 * own OptionValueLayoutBinding. One nullable Option is the bindable input, stored by the abstract
 * setOption and returned by getOption. The static inflate and bind overloads all resolve to the
 * consumption_plan_option_item layout id.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.domain.Option;

public abstract class ConsumptionPlanOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ConstraintLayout lOptionItem;

  /**
   * Nested binding of the included value layout. Its views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final OptionValueLayoutBinding lValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShortDesc;

  /**
   * Nullable; getOption returns it as stored.
   */
  @Bindable
  public Option mOption;

  public ConsumptionPlanOptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChevron, ConstraintLayout lOptionItem,
      OptionValueLayoutBinding lValue, TextView tvName, TextView tvShortDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChevron = ivChevron;
    this.lOptionItem = lOptionItem;
    this.lValue = lValue;
    this.tvName = tvName;
    this.tvShortDesc = tvShortDesc;
  }

  public abstract void setOption(@Nullable Option option);

  @Nullable
  public Option getOption() {
    return mOption;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated root is added to root.
   */
  @NonNull
  public static ConsumptionPlanOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ConsumptionPlanOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionPlanOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConsumptionPlanOptionItemBinding>inflateInternal(inflater, R.layout.consumption_plan_option_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ConsumptionPlanOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConsumptionPlanOptionItemBinding>inflateInternal(inflater, R.layout.consumption_plan_option_item, root, attachToRoot, component);
  }

  public static ConsumptionPlanOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout instead of creating new views, using the given
   * component.
   */
  @Deprecated
  public static ConsumptionPlanOptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConsumptionPlanOptionItemBinding)bind(component, view, R.layout.consumption_plan_option_item);
  }
}
