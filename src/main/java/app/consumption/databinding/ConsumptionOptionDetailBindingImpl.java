/*
 * Binds the option detail screen to a `ConsumptionOptionViewModel`. `executeBindings` reads the
 * view model's selected-option `LiveData` and subscribes to it in local slot 1. From the option's
 * value it derives the checkout button text, the divider and error visibility, and the HTML
 * description. It passes the same option to two included bindings, the header and the price
 * layout. Changes only set bits in `mDirtyFlags`: 0x4 when the view model is set, 0x2 when the
 * `LiveData` emits, 0x8 on full invalidation. The next pass recomputes everything under the 0xe
 * mask and then runs both child bindings.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding.TextViewQuantityKt;
import app.ui.binding.ViewVisibilityKt;
import app.ui.binding2.ToolbarBinding;
import care.consumption.viewmodel.ConsumptionOptionViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.universe.care.domain.Option;

public class ConsumptionOptionDetailBindingImpl extends ConsumptionOptionDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // 0x1 lPrice, 0x2 viewModel.selectedOption, 0x4 viewModel, 0x8 all bindings,
  // 0x10 / 0x20 checkout text for a paid / free option
  private long mDirtyFlags = -1L;

  @Nullable
  private final ToolbarBinding mboundView0;

  @NonNull
  private final ConstraintLayout mboundView1;

  @NonNull
  private final OptionHeaderLayoutBinding mboundView2;

  static {
    // Twelve slots. The price layout is included inside slot 1 and bound at slot 9; the header
    // layout is included inside slot 2 and bound at slot 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, new String[]{"option_price_layout"}, new int[]{9}, new int[]{
        R.layout.option_price_layout});
    sIncludes.setIncludes(2, new String[]{"option_header_layout"}, new int[]{8}, new int[]{
        R.layout.option_header_layout});
    sViewsWithIds = new SparseIntArray();
    // The scroll view and tariff text have ids but no binding tags, so they are mapped to slots 10
    // and 11 by id.
    sViewsWithIds.put(R.id.sv_consumption_option_detail, 10);
    sViewsWithIds.put(R.id.tv_tariff, 11);
  }

  public ConsumptionOptionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ConsumptionOptionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Two local fields are observed: slot 0 is the `lPrice` child binding and slot 1 is the
    // selected-option `LiveData`; `onFieldChange` uses the same numbers.
    super(bindingComponent, root, 2, (Button) bindings[6], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (ErrorLayout) bindings[3], (FrameLayout) bindings[2], (OptionPriceLayoutBinding) bindings[9], (NestedScrollView) bindings[10], (TextView) bindings[5], (TextView) bindings[11]);
    this.btCheckout.setTag(null);
    this.ivDivider.setTag(null);
    this.lConsumptionOptionDetail.setTag(null);
    this.lError.setTag(null);
    this.lOptionHeader.setTag(null);
    // Registers the price binding as a child of this binding.
    setContainedBinding(this.lPrice);
    // The toolbar in slot 7 may be absent, in which case no toolbar binding is kept.
    this.mboundView0 = bindings[7] != null ? ToolbarBinding.bind((View) bindings[7]) : null;
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (OptionHeaderLayoutBinding) bindings[8];
    setContainedBinding(this.mboundView2);
    this.tvDescription.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit 0x8 and invalidates both child bindings before the first pass.
    invalidateAll();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The screen counts as pending if either included binding still has work to do.
    if (mboundView2.hasPendingBindings()) {
      return true;
    }
    if (lPrice.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8L; 
    }
    // The children are invalidated together with this binding so that the whole screen redraws.
    mboundView2.invalidateAll();
    lPrice.invalidateAll();
    requestRebind();
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 66 is the generated id for `viewModel`; any other id is rejected with false.
    if (66 == variableId) {
      setViewModel((ConsumptionOptionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only bit 0x4 is set here. The `LiveData` inside the view model is subscribed to in the next
   * `executeBindings`.
   */
  public void setViewModel(@Nullable ConsumptionOptionViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  /**
   * Field id 0 means the whole observed object changed, not one of its properties.
   */
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLPrice((OptionPriceLayoutBinding) object, fieldId);
      case 1 :
        return onChangeViewModelOption((LiveData<Option>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLPrice(OptionPriceLayoutBinding LPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 lies outside the 0xe and 0x8 masks tested in `executeBindings`, so this only
        // marks the binding as pending.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelOption(LiveData<Option> viewModelOption, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x2 makes the next pass read the new `LiveData` value.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Gives both child bindings the same lifecycle owner, so that `LiveData` observation in them
   * follows this screen's lifecycle.
   */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView2.setLifecycleOwner(lifecycleOwner);
    this.lPrice.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ConsumptionOptionViewModel viewModel = this.mViewModel;
    Option viewModelOptionValue = null;
    String btCheckoutText = null;
    boolean viewModelOptionMultiplePurchasable = false;
    boolean viewModelOptionNotMultiplePurchasable = false;
    String viewModelOptionDescription = null;
    boolean viewModelOptionFree = false;
    LiveData<Option> viewModelOption = null;
    // 0xe combines the option emission (0x2), a new view model (0x4) and full refresh (0x8).
    if ((dirtyFlags & 0xeL) != 0) {



    if (viewModel != null) {
      // read viewModel.selectedOption
      viewModelOption = viewModel.getSelectedOption();
    }
    // Moves the observer to the current `LiveData`, or drops it when the view model or its option
    // is null. Without this, later emissions would never set 0x2.
    updateLiveDataRegistration(1, viewModelOption);


    if (viewModelOption != null) {
      // read viewModel.selectedOption.getValue()
      viewModelOptionValue = viewModelOption.getValue();
    }


    // When there is no value, the flags stay false and the description stays null. The divider is
    // then shown, the error is hidden and the button reads the paid checkout text.
    if (viewModelOptionValue != null) {
      // read viewModel.selectedOption.getValue().isMultiplePurchasable
      viewModelOptionMultiplePurchasable = viewModelOptionValue.isMultiplePurchasable();
      // read viewModel.selectedOption.getValue().isFree()
      viewModelOptionFree = viewModelOptionValue.isFree();
      // read viewModel.selectedOption.getValue().description
      viewModelOptionDescription = viewModelOptionValue.getDescription();
    }
    if((dirtyFlags & 0xeL) != 0) {
      // Bits 0x20 and 0x10 are written only to the local copy of the flags.
      if(viewModelOptionFree) {
          dirtyFlags |= 0x20L;
      }
      else {
          dirtyFlags |= 0x10L;
      }
    }


        // read !viewModel.selectedOption.getValue().isMultiplePurchasable
        viewModelOptionNotMultiplePurchasable = !viewModelOptionMultiplePurchasable;
        // read viewModel.selectedOption.getValue().isFree() ? @string/consumption_option_free_subscribe : @string/consumption_option_checkout
    btCheckoutText = ((viewModelOptionFree) ? (this.btCheckout.getResources().getString(R.string.consumption_option_free_subscribe)) : (this.btCheckout.getResources().getString(R.string.consumption_option_checkout)));
    }
    if ((dirtyFlags & 0xeL) != 0) {

      TextViewBindingAdapter.setText(this.btCheckout, btCheckoutText);
      ViewVisibilityKt.setVisible(this.ivDivider, viewModelOptionNotMultiplePurchasable);
      ViewVisibilityKt.setVisible(this.lError, viewModelOptionMultiplePurchasable);
      // The same option is handed to both child bindings. They apply it when `executeBindingsOn`
      // runs below.
      this.lPrice.setOption(viewModelOptionValue);
      this.mboundView2.setOption(viewModelOptionValue);
      TextViewQuantityKt.setHtmlText(this.tvDescription, viewModelOptionDescription, true);
    }
    // The error message is a fixed string, so it is set only on a full refresh.
    if ((dirtyFlags & 8) != 0) {

      ErrorLayout lError = this.lError;
      lError.setErrorMessage(lError.getResources().getString(R.string.consumption_option_subscription_purchased_multiple_times_error));
    }
    // The child bindings run right after this one, so they show the option set above in the same
    // pass.
    executeBindingsOn(this.mboundView2);
    executeBindingsOn(this.lPrice);
  }
}
