/*
 * Declares the typed binding for the emergency services layout: it holds the error layout, tab
 * strip and pager found in that layout, and the view model they display. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout resource, and casts the result to this type. setViewModel is abstract, so the subclass
 * can mark its state dirty and request a rebind whenever the model changes.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.care.consumption.emergency.overview.EmergencyAvailabilityViewModel;

import com.google.android.material.tabs.TabLayout;
import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.FullscreenErrorLayout;

public abstract class EmergencyServicesBinding extends ViewDataBinding {
  @NonNull
  public final FullscreenErrorLayout lConfigurationError;

  @NonNull
  public final TabLayout tlEmergencyServices;

  @NonNull
  public final ViewPager vpEmergencyServices;

  /**
   * Read by the subclass's executeBindings; assigning it directly skips the dirty bit and rebind
   * that setViewModel adds, so writes should go through setViewModel.
   */
  @Nullable
  public EmergencyAvailabilityViewModel mViewModel;

  public abstract void setViewModel(@Nullable EmergencyAvailabilityViewModel viewModel);

  /**
   * Takes the three views already located in the inflated layout; _localFieldCount is the number
   * of observable slots the subclass reserves.
   */
  public EmergencyServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FullscreenErrorLayout lConfigurationError, TabLayout tlEmergencyServices,
      ViewPager vpEmergencyServices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lConfigurationError = lConfigurationError;
    this.tlEmergencyServices = tlEmergencyServices;
    this.vpEmergencyServices = vpEmergencyServices;
  }

  @NonNull
  public static EmergencyServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static EmergencyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static EmergencyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (EmergencyServicesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.consumption_emergency_services_activity, null, false, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static EmergencyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (EmergencyServicesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.consumption_emergency_services_activity, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static EmergencyServicesBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static EmergencyServicesBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (EmergencyServicesBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.consumption_emergency_services_activity);
  }

  @Nullable
  public EmergencyAvailabilityViewModel getViewModel() {
    return mViewModel;
  }
}
