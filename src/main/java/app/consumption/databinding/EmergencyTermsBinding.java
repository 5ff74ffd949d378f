/*
 * Declares the binding for the emergency terms screen layout. It holds a service-name text view, a
 * terms text view and one bindable BalanceKind that selects their content. Callers get an instance
 * from inflate or bind and then call setEmergencyServiceType, which the subclass turns into a
 * rebind.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.care.plans.model.BalanceKind;

import com.orange.myorange.ocd.R;

public abstract class EmergencyTermsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTerms;

  /**
   * Holds the last value passed to setEmergencyServiceType; it may be null.
   */
  @Bindable
  public BalanceKind mEmergencyServiceType;

  public EmergencyTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvServiceName, TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvServiceName = tvServiceName;
    this.tvTerms = tvTerms;
  }

  public abstract void setEmergencyServiceType(@Nullable BalanceKind emergencyServiceType);

  @Nullable
  public BalanceKind getEmergencyServiceType() {
    return mEmergencyServiceType;
  }

  @NonNull
  public static EmergencyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component forward the default binding component, so every path inflates
    // or binds consumption_emergency_terms_activity.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmergencyTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmergencyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned tree is
    // not added to it.
    return ViewDataBinding.<EmergencyTermsBinding>inflateInternal(inflater, R.layout.consumption_emergency_terms_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmergencyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmergencyTermsBinding>inflateInternal(inflater, R.layout.consumption_emergency_terms_activity, null, false, component);
  }

  public static EmergencyTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmergencyTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view was inflated from consumption_emergency_terms_activity.
    return (EmergencyTermsBinding)bind(component, view, R.layout.consumption_emergency_terms_activity);
  }
}
