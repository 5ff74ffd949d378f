/*
 * Declares the typed data binding for the emergency service "about" screen. It exposes four views
 * and one `BalanceKind` variable. Setting the variable is left abstract;
 * `ConsumptionEmergencyAboutBindingImpl` implements it by marking the binding dirty and
 * recomputing the views on the next rebind. The `inflate` and `bind` factories all end in the data
 * binding library's `inflateInternal` or `bind`, always with the layout
 * `consumption_emergency_about_activity`. The overloads without a component supply
 * `DataBindingUtil.getDefaultComponent()`.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.care.plans.model.BalanceKind;

import com.orange.myorange.ocd.R;

public abstract class ConsumptionEmergencyAboutBinding extends ViewDataBinding {
  @NonNull
  public final Button btTerms;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final TextView tvServiceLongDescription;

  @NonNull
  public final TextView tvServiceShortDescription;

  /**
   * Written by the subclass setter; reading it through `getEmergencyServiceType` never triggers a
   * rebind.
   */
  public BalanceKind mEmergencyServiceType;

  public ConsumptionEmergencyAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btTerms, ImageView ivIllustration,
      TextView tvServiceLongDescription, TextView tvServiceShortDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btTerms = btTerms;
    this.ivIllustration = ivIllustration;
    this.tvServiceLongDescription = tvServiceLongDescription;
    this.tvServiceShortDescription = tvServiceShortDescription;
  }

  /**
   * Implementations must store the value and schedule a rebind, so that the illustration and both
   * descriptions follow the new kind.
   */
  public abstract void setEmergencyServiceType(@Nullable BalanceKind emergencyServiceType);

  @Nullable
  public BalanceKind getEmergencyServiceType() {
    return mEmergencyServiceType;
  }

  @NonNull
  public static ConsumptionEmergencyAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload so that every inflate path goes through one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionEmergencyAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When `attachToRoot` is false, `root` is only used for layout parameters and the view stays
    // detached.
    return ViewDataBinding.<ConsumptionEmergencyAboutBinding>inflateInternal(inflater, R.layout.consumption_emergency_about_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ConsumptionEmergencyAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionEmergencyAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent without attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ConsumptionEmergencyAboutBinding>inflateInternal(inflater, R.layout.consumption_emergency_about_activity, null, false, component);
  }

  @NonNull
  public static ConsumptionEmergencyAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionEmergencyAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks the binding class up by the layout id, so the cast holds only for views
    // inflated from this layout.
    return (ConsumptionEmergencyAboutBinding)bind(component, view, R.layout.consumption_emergency_about_activity);
  }
}
