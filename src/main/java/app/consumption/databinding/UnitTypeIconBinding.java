/*
 * Declares the binding for the unit_type_icon layout: two ImageView fields, a bindable UnitType
 * variable and static factories. The inflate methods create the view through
 * ViewDataBinding.inflateInternal, and the bind methods attach to an existing view. Every factory
 * uses the unit_type_icon layout id and a null binding component. A concrete subclass supplies
 * setUnitType and the binding logic.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.DomainUnit;

/**
 * Abstract, so a concrete subclass must implement setUnitType and the binding logic; instances are
 * obtained through the static factories.
 */
public abstract class UnitTypeIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBalanceServiceType;

  @NonNull
  public final ImageView ivCircle;

  @Bindable
  public DomainUnit.UnitType mUnitType;

  public UnitTypeIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBalanceServiceType, ImageView ivCircle) {
    // The local field count is passed unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBalanceServiceType = ivBalanceServiceType;
    this.ivCircle = ivCircle;
  }

  /**
   * Implemented by the subclass, and null is an allowed value.
   */
  public abstract void setUnitType(@Nullable DomainUnit.UnitType unitType);

  @Nullable
  public DomainUnit.UnitType getUnitType() {
    return mUnitType;
  }

  @NonNull
  public static UnitTypeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static UnitTypeIconBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static UnitTypeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates unit_type_icon and returns its binding, typed by the explicit generic argument.
    return ViewDataBinding.<UnitTypeIconBinding>inflateInternal(inflater, R.layout.unit_type_icon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UnitTypeIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UnitTypeIconBinding>inflateInternal(inflater, R.layout.unit_type_icon, null, false, component);
  }

  @NonNull
  public static UnitTypeIconBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static UnitTypeIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the unit_type_icon layout id on the given view and casts the result
    // to this type.
    return (UnitTypeIconBinding)bind(component, view, R.layout.unit_type_icon);
  }
}
