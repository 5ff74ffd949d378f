/*
 * Declares the view handles and the two bindable inputs for one emergency-service row, plus the
 * static ways to get a binding for the consumption_emergency_service_item layout. Callers either
 * inflate the layout or wrap an already inflated view with bind. They then hand over an
 * EmergencyService and a QuantityFormatter through the abstract setters, which
 * ConsumptionEmergencyServiceItemBindingImpl turns into view updates. Both inputs are nullable,
 * and the getters return null until a setter has run. Every inflate and bind overload funnels into
 * the ViewDataBinding helpers with this one layout resource, so all entry points share the same
 * layout id.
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
import androidx.databinding.ViewDataBinding;

import app.ui.base.QuantityFormatter;
import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.IconLayout;
import com.orange.omnis.universe.care.domain.EmergencyService;

public abstract class ConsumptionEmergencyServiceItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ConstraintLayout lConsumptionEmergencyItem;

  @NonNull
  public final IconLayout lIcon;

  @NonNull
  public final TextView tvEmergencyBundleFees;

  @NonNull
  public final TextView tvEmergencyCreditFees;

  @NonNull
  public final TextView tvEmergencyDate;

  @NonNull
  public final TextView tvEmergencyPrice;

  @NonNull
  public final TextView tvEmergencyVolume;

  /**
   * Backs getQuantityFormatter; a subclass assigns it inside setQuantityFormatter before it
   * schedules a rebind.
   */
  @Bindable
  public QuantityFormatter mQuantityFormatter;

  @Bindable
  public EmergencyService mEmergencyService;

  /**
   * Receives views that the subclass has already located in the inflated layout. The local field
   * count goes straight to ViewDataBinding, and every view reference is final, so it stays fixed
   * for the binding's life.
   */
  public ConsumptionEmergencyServiceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChevron, ConstraintLayout lConsumptionEmergencyItem,
      IconLayout lIcon, TextView tvEmergencyBundleFees, TextView tvEmergencyCreditFees,
      TextView tvEmergencyDate, TextView tvEmergencyPrice, TextView tvEmergencyVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChevron = ivChevron;
    this.lConsumptionEmergencyItem = lConsumptionEmergencyItem;
    this.lIcon = lIcon;
    this.tvEmergencyBundleFees = tvEmergencyBundleFees;
    this.tvEmergencyCreditFees = tvEmergencyCreditFees;
    this.tvEmergencyDate = tvEmergencyDate;
    this.tvEmergencyPrice = tvEmergencyPrice;
    this.tvEmergencyVolume = tvEmergencyVolume;
  }

  public abstract void setQuantityFormatter(@Nullable QuantityFormatter quantityFormatter);

  @Nullable
  public QuantityFormatter getQuantityFormatter() {
    return mQuantityFormatter;
  }

  public abstract void setEmergencyService(@Nullable EmergencyService service);

  @Nullable
  public EmergencyService getEmergencyService() {
    return mEmergencyService;
  }

  @NonNull
  public static ConsumptionEmergencyServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload without a binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ConsumptionEmergencyServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root view for the caller to
    // place.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ConsumptionEmergencyServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only because inflateInternal is given this binding's own layout id.
    return (ConsumptionEmergencyServiceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.consumption_emergency_service_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ConsumptionEmergencyServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ConsumptionEmergencyServiceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.consumption_emergency_service_item, null, false, bindingComponent);
  }

  @Nullable
  public static ConsumptionEmergencyServiceItemBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere from the same layout, with no binding component.
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  public static ConsumptionEmergencyServiceItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ConsumptionEmergencyServiceItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.consumption_emergency_service_item);
  }
}
