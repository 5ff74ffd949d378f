/*
 * Holds typed references to a plan row's views (icon, label, number, name, type text, chevron,
 * divider and a layout barrier) together with a bindable Plan. Every inflate and bind path hands
 * the consumption_plan_subplan_item layout to the data binding library and casts the result. The
 * inflate forms without a component pass the library's default one to their deprecated
 * counterparts. setPlan is abstract, and getPlan returns the stored field.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.user.Plan;

public abstract class ConsumptionPlanSubplanItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierPlanTypeEnd;

  @NonNull
  public final ImageView ivPlanIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout lConsumptionPlanSubplanItem;

  @NonNull
  public final ConstraintLayout lSubplanItem;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPlanMsisdn;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanType;

  @NonNull
  public final View vDivider;

  /**
   * Null until a plan is set. ConsumptionPlanSubplanItemBindingImpl reads the number, name and
   * type from it and clears the icon when it is null.
   */
  @Bindable
  public Plan mPlan;

  /**
   * The arguments must arrive in this order. The subclass passes them from fixed slots of its
   * bindings array, so swapping two parameters of the same type, such as the four TextViews, would
   * put texts into the wrong views.
   */
  public ConsumptionPlanSubplanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierPlanTypeEnd, ImageView ivPlanIcon, ImageView ivRight,
      LinearLayout lConsumptionPlanSubplanItem, ConstraintLayout lSubplanItem, TextView tvLabel,
      TextView tvPlanMsisdn, TextView tvPlanName, TextView tvPlanType, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierPlanTypeEnd = barrierPlanTypeEnd;
    this.ivPlanIcon = ivPlanIcon;
    this.ivRight = ivRight;
    this.lConsumptionPlanSubplanItem = lConsumptionPlanSubplanItem;
    this.lSubplanItem = lSubplanItem;
    this.tvLabel = tvLabel;
    this.tvPlanMsisdn = tvPlanMsisdn;
    this.tvPlanName = tvPlanName;
    this.tvPlanType = tvPlanType;
    this.vDivider = vDivider;
  }

  public abstract void setPlan(@Nullable Plan plan);

  @Nullable
  public Plan getPlan() {
    return mPlan;
  }

  /**
   * When root is given it supplies layout parameters, and attachToRoot decides whether the row is
   * also added to it.
   */
  @NonNull
  public static ConsumptionPlanSubplanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionPlanSubplanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConsumptionPlanSubplanItemBinding>inflateInternal(inflater, R.layout.consumption_plan_subplan_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the row unattached for the caller to place.
   */
  @NonNull
  public static ConsumptionPlanSubplanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionPlanSubplanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConsumptionPlanSubplanItemBinding>inflateInternal(inflater, R.layout.consumption_plan_subplan_item, null, false, component);
  }

  /**
   * Binds a row view that already exists. The cast in the two-argument form assumes the view was
   * inflated from this layout.
   */
  public static ConsumptionPlanSubplanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumptionPlanSubplanItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConsumptionPlanSubplanItemBinding)bind(component, view, R.layout.consumption_plan_subplan_item);
  }
}
