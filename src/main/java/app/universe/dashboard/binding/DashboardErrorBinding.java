/*
 * Gives typed access to the views of the om_universe_dashboard_error_fragment layout and holds one
 * bindable DashboardViewModel reference. The inflate methods build the view tree from that layout.
 * The bind methods attach to a tree that is already inflated. Both return the concrete binding the
 * Data Binding library picks for the layout, such as DashboardErrorBindingImpl. Subclasses supply
 * setDashboardUniversesViewModel, and the view fields are fixed once the constructor returns.
 */
package app.universe.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.dashboard.DashboardViewModel;

import com.orange.myorange.ocd.R;

public abstract class DashboardErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button btOmDashboardContentErrorUpdateButton;

  @NonNull
  public final ImageView ivOmDashboardErrorAppVersioningUpdating;

  @NonNull
  public final NestedScrollView nsvOmErrorCard;

  @NonNull
  public final TextView tvOmDashboardContentErrorMsg;

  @NonNull
  public final TextView tvOmDashboardContentErrorTitle;

  /**
   * Backing field for the bindable variable. The subclass setter writes it,
   * getDashboardUniversesViewModel reads it back, and it stays null until a model is set.
   */
  @Bindable
  public DashboardViewModel mDashboardUniversesViewModel;

  public DashboardErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btOmDashboardContentErrorUpdateButton, ImageView ivOmDashboardErrorAppVersioningUpdating,
      NestedScrollView nsvOmErrorCard, TextView tvOmDashboardContentErrorMsg,
      TextView tvOmDashboardContentErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOmDashboardContentErrorUpdateButton = btOmDashboardContentErrorUpdateButton;
    this.ivOmDashboardErrorAppVersioningUpdating = ivOmDashboardErrorAppVersioningUpdating;
    this.nsvOmErrorCard = nsvOmErrorCard;
    this.tvOmDashboardContentErrorMsg = tvOmDashboardContentErrorMsg;
    this.tvOmDashboardContentErrorTitle = tvOmDashboardContentErrorTitle;
  }

  public abstract void setDashboardUniversesViewModel(@Nullable DashboardViewModel dashboardUniversesViewModel);

  @Nullable
  public DashboardViewModel getDashboardUniversesViewModel() {
    return mDashboardUniversesViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static DashboardErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate and bind paths end with this same layout id, so the returned binding always
    // matches om_universe_dashboard_error_fragment.
    return ViewDataBinding.<DashboardErrorBinding>inflateInternal(inflater, R.layout.om_universe_dashboard_error_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DashboardErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DashboardErrorBinding>inflateInternal(inflater, R.layout.om_universe_dashboard_error_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated om_universe_dashboard_error_fragment layout, because
   * the two-argument form casts the result to DashboardErrorBinding.
   */
  public static DashboardErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardErrorBinding)bind(component, view, R.layout.om_universe_dashboard_error_fragment);
  }
}
