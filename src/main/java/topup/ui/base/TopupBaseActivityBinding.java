/*
 * Defines the typed view binding for the top-up base screen layout. It holds references to the
 * container, loading layout, content frame, navigation buttons view and toolbar, plus the bindable
 * view model. Every inflate and bind overload ends in the data-binding library's inflateInternal
 * or bind with the topup_base_activity layout, using the default binding component unless one is
 * passed. setViewModel is left to the concrete subclass, which decides how the view model drives
 * the views.
 */
package topup.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;

import app.mobile.modules.topup.flow.TopupViewModel;

public abstract class TopupBaseActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopupBaseContainer;

  @NonNull
  public final LoadingLayout consumptionTopupLoadingLayout;

  @NonNull
  public final FrameLayout flTopupContent;

  @NonNull
  public final View layoutTopupNavigationBtns;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigned through setViewModel in the subclass; getViewModel returns it as is, so it is null
   * until one is set.
   */
  @Bindable
  public TopupViewModel mViewModel;

  /**
   * Stores the view references resolved by the subclass; the local field count is passed straight
   * to ViewDataBinding.
   */
  public TopupBaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopupBaseContainer, LoadingLayout consumptionTopupLoadingLayout,
      FrameLayout flTopupContent, View layoutTopupNavigationBtns, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopupBaseContainer = clTopupBaseContainer;
    this.consumptionTopupLoadingLayout = consumptionTopupLoadingLayout;
    this.flTopupContent = flTopupContent;
    this.layoutTopupNavigationBtns = layoutTopupNavigationBtns;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable TopupViewModel viewModel);

  @Nullable
  public TopupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TopupBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; attachToRoot decides
    // whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopupBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopupBaseActivityBinding>inflateInternal(inflater, R.layout.topup_base_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TopupBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopupBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<TopupBaseActivityBinding>inflateInternal(inflater, R.layout.topup_base_activity, null, false, component);
  }

  public static TopupBaseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopupBaseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from the topup_base_activity layout.
    return (TopupBaseActivityBinding)bind(component, view, R.layout.topup_base_activity);
  }
}
