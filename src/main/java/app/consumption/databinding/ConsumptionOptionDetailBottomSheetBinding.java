/*
 * Declares the typed data binding for the option detail bottom sheet. It exposes the validation
 * button, the sheet container, and the activation radio group with its "now" and "next billing"
 * buttons. The sheet holds one `ConsumptionOptionViewModel` variable, and storing it and
 * scheduling a rebind is left to a subclass. Each `inflate` and `bind` factory resolves to the
 * data binding library with the layout `consumption_option_detail_bottom_sheet`. The overloads
 * without an explicit component pass `DataBindingUtil.getDefaultComponent()`.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import care.consumption.viewmodel.ConsumptionOptionViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.RightHandSideRadioButton;

public abstract class ConsumptionOptionDetailBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btValidation;

  @NonNull
  public final LinearLayout lMenuBottomsheet;

  @NonNull
  public final RadioGroup rgActivation;

  @NonNull
  public final RightHandSideRadioButton rgActivationNextBilling;

  @NonNull
  public final RightHandSideRadioButton rgActivationNow;

  /**
   * Holds whatever the subclass setter last stored. `getViewModel` returns it as is and may return
   * null.
   */
  public ConsumptionOptionViewModel mViewModel;

  public ConsumptionOptionDetailBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btValidation, LinearLayout lMenuBottomsheet,
      RadioGroup rgActivation, RightHandSideRadioButton rgActivationNextBilling,
      RightHandSideRadioButton rgActivationNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btValidation = btValidation;
    this.lMenuBottomsheet = lMenuBottomsheet;
    this.rgActivation = rgActivation;
    this.rgActivationNextBilling = rgActivationNextBilling;
    this.rgActivationNow = rgActivationNow;
  }

  /**
   * Implementations are expected to store the model and request a rebind, so that the sheet picks
   * up its state.
   */
  public abstract void setViewModel(@Nullable ConsumptionOptionViewModel viewModel);

  @Nullable
  public ConsumptionOptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConsumptionOptionDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Component-free entry point; it passes the default component to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionOptionDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this class can only be created from that layout. With
    // `attachToRoot` false the returned root stays detached from `root`.
    return ViewDataBinding.<ConsumptionOptionDetailBottomSheetBinding>inflateInternal(inflater, R.layout.consumption_option_detail_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ConsumptionOptionDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so layout parameters from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionOptionDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach flag leave the caller responsible for adding the root view
    // to a hierarchy.
    return ViewDataBinding.<ConsumptionOptionDetailBottomSheetBinding>inflateInternal(inflater, R.layout.consumption_option_detail_bottom_sheet, null, false, component);
  }

  @NonNull
  public static ConsumptionOptionDetailBottomSheetBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionOptionDetailBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class from the layout id; the cast assumes `view` came from
    // this bottom sheet layout.
    return (ConsumptionOptionDetailBottomSheetBinding)bind(component, view, R.layout.consumption_option_detail_bottom_sheet);
  }
}
