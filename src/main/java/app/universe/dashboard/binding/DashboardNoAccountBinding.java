/*
 * Provides typed references to the views of the om_universe_dashboard_no_account_fragment layout:
 * a download button, three images, a NestedScrollView and three text views. It also holds one
 * bindable DashboardViewModel. The inflate methods build that layout and the bind methods attach
 * to an existing root. Every path passes the same layout id and returns the concrete binding the
 * Data Binding library picks for it. The setter is left abstract for that subclass, while the
 * getter reads the shared field directly.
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

public abstract class DashboardNoAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btOmDashboardContentNoAccountDownload;

  @NonNull
  public final ImageView ivOmDashboardContentAgeBackground;

  @NonNull
  public final ImageView ivOmDashboardContentGradient;

  @NonNull
  public final ImageView ivOmNoAccountBackground;

  @NonNull
  public final NestedScrollView nsvOmNoAccountCard;

  @NonNull
  public final TextView tvOmDashboardContentNoAccountCaption;

  @NonNull
  public final TextView tvOmDashboardContentNoAccountMsg;

  @NonNull
  public final TextView tvOmDashboardContentNoAccountTitle;

  /**
   * Starts null. Only the subclass setter writes it, and getDashboardUniversesViewModel returns
   * whatever was last stored.
   */
  @Bindable
  public DashboardViewModel mDashboardUniversesViewModel;

  public DashboardNoAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btOmDashboardContentNoAccountDownload, ImageView ivOmDashboardContentAgeBackground,
      ImageView ivOmDashboardContentGradient, ImageView ivOmNoAccountBackground,
      NestedScrollView nsvOmNoAccountCard, TextView tvOmDashboardContentNoAccountCaption,
      TextView tvOmDashboardContentNoAccountMsg, TextView tvOmDashboardContentNoAccountTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOmDashboardContentNoAccountDownload = btOmDashboardContentNoAccountDownload;
    this.ivOmDashboardContentAgeBackground = ivOmDashboardContentAgeBackground;
    this.ivOmDashboardContentGradient = ivOmDashboardContentGradient;
    this.ivOmNoAccountBackground = ivOmNoAccountBackground;
    this.nsvOmNoAccountCard = nsvOmNoAccountCard;
    this.tvOmDashboardContentNoAccountCaption = tvOmDashboardContentNoAccountCaption;
    this.tvOmDashboardContentNoAccountMsg = tvOmDashboardContentNoAccountMsg;
    this.tvOmDashboardContentNoAccountTitle = tvOmDashboardContentNoAccountTitle;
  }

  /**
   * Implemented by the subclass, which decides how the model is stored and whether a rebind is
   * scheduled.
   */
  public abstract void setDashboardUniversesViewModel(@Nullable DashboardViewModel dashboardUniversesViewModel);

  @Nullable
  public DashboardViewModel getDashboardUniversesViewModel() {
    return mDashboardUniversesViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only provides layout
   * parameters.
   */
  @NonNull
  public static DashboardNoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardNoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardNoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads accept an explicit binding component, letting a caller supply its
    // own binding adapter instances instead of the default.
    return ViewDataBinding.<DashboardNoAccountBinding>inflateInternal(inflater, R.layout.om_universe_dashboard_no_account_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DashboardNoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardNoAccountBinding>inflateInternal(inflater, R.layout.om_universe_dashboard_no_account_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated no-account layout, because the two-argument form
   * casts the result to DashboardNoAccountBinding.
   */
  public static DashboardNoAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardNoAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardNoAccountBinding)bind(component, view, R.layout.om_universe_dashboard_no_account_fragment);
  }
}
