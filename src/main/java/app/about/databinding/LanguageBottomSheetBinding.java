/*
 * Declares the typed view handles and the view-model slot for the language bottom sheet layout,
 * plus static factories that inflate or bind that layout. Each inflate and bind variant without a
 * component argument forwards to the variant that takes one, using DataBindingUtil's default
 * component. That variant hands the settings_language_bottomsheet layout to ViewDataBinding, which
 * builds the concrete binding. The abstract setViewModel is left to the subclass, which also
 * decides how a new view model triggers a rebind.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.LanguageSelectionViewModel;

import com.orange.myorange.ocd.R;

public abstract class LanguageBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btValidate;

  @NonNull
  public final ConstraintLayout lBottomsheet;

  @NonNull
  public final FrameLayout lHeader;

  @NonNull
  public final RadioGroup rgLanguage;

  /**
   * Holds the view model last passed to setViewModel; getViewModel returns it as is, so it is null
   * until one is set.
   */
  @Bindable
  public LanguageSelectionViewModel mViewModel;

  /**
   * Receives views the subclass has already located and keeps them in final fields, so they stay
   * fixed for the life of the binding.
   */
  public LanguageBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btBack, Button btValidate, ConstraintLayout lBottomsheet, FrameLayout lHeader,
      RadioGroup rgLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btValidate = btValidate;
    this.lBottomsheet = lBottomsheet;
    this.lHeader = lHeader;
    this.rgLanguage = rgLanguage;
  }

  public abstract void setViewModel(@Nullable LanguageSelectionViewModel viewModel);

  @Nullable
  public LanguageSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the inflated sheet is not
    // added to it.
    return ViewDataBinding.<LanguageBottomSheetBinding>inflateInternal(inflater, R.layout.settings_language_bottomsheet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the sheet's root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<LanguageBottomSheetBinding>inflateInternal(inflater, R.layout.settings_language_bottomsheet, null, false, bindingComponent);
  }

  @NonNull
  public static LanguageBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageBottomSheetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must already hold the settings_language_bottomsheet layout for the cast to this
    // type to succeed.
    return (LanguageBottomSheetBinding)bind(bindingComponent, view, R.layout.settings_language_bottomsheet);
  }
}
