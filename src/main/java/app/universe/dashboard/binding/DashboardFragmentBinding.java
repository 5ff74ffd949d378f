/*
 * Exposes typed references to the views of the om_universe_dashboard_fragment layout, including
 * balance, menu list, recharge and transfer controls and an ErrorLayout. It also carries three
 * bindable variables: two nullable Boolean feature switches and a CynoVoViewModel. The inflate
 * methods build the tree from that layout, and bind attaches to an existing one. All of them
 * return the concrete subclass, whose setters record the variables and schedule executeBindings,
 * while the getters only read back what was stored.
 */
package app.universe.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.result.CynoVoViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.BalanceValueLayout;
import com.orange.omnis.ui.component.ErrorLayout;

public abstract class DashboardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btOmDashboardLaunchOmApp;

  @NonNull
  public final Button btOmDashboardRecharge;

  @NonNull
  public final Button btOmDashboardTransfer;

  @NonNull
  public final BalanceValueLayout bvlOmDashboardBalanceAmount;

  @NonNull
  public final ErrorLayout elOmDashboard;

  @NonNull
  public final FrameLayout flOmDashboardBaseContainer;

  @NonNull
  public final LinearLayout llOmDashboardRecharge;

  @NonNull
  public final LinearLayout llOmDashboardTransfer;

  @NonNull
  public final NestedScrollView nsvOmDashboard;

  @NonNull
  public final RecyclerView rvOmMenuItemsList;

  @NonNull
  public final SwitchCompat swOmDashboardSeeBalance;

  @NonNull
  public final TextView tvOmDashboardDate;

  @NonNull
  public final TextView tvOmDashboardShowHideBalance;

  /**
   * Nullable. DashboardFragmentBindingImpl unboxes null as false, which disables the recharge
   * button and its image.
   */
  @Bindable
  public Boolean mIsTopupFeatureEnabled;

  /**
   * Uses the same null handling as mIsTopupFeatureEnabled, applied to the transfer button and its
   * image.
   */
  @Bindable
  public Boolean mIsTransferFeatureEnabled;

  /**
   * The LiveData that getCheckStatus returns on this model decides the ErrorLayout's key and
   * visibility. A null model leaves the layout hidden with key 0.
   */
  @Bindable
  public CynoVoViewModel mCynoVoUniverseViewModel;

  /**
   * Stores view references in the order the subclass passes them. The subclass casts each entry of
   * its mapped bindings array to the declared type, so a layout whose view types differ fails
   * there with ClassCastException.
   */
  public DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btOmDashboardLaunchOmApp, Button btOmDashboardRecharge, Button btOmDashboardTransfer,
      BalanceValueLayout bvlOmDashboardBalanceAmount, ErrorLayout elOmDashboard,
      FrameLayout flOmDashboardBaseContainer, LinearLayout llOmDashboardRecharge,
      LinearLayout llOmDashboardTransfer, NestedScrollView nsvOmDashboard, RecyclerView rvOmMenuItemsList,
      SwitchCompat swOmDashboardSeeBalance, TextView tvOmDashboardDate,
      TextView tvOmDashboardShowHideBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOmDashboardLaunchOmApp = btOmDashboardLaunchOmApp;
    this.btOmDashboardRecharge = btOmDashboardRecharge;
    this.btOmDashboardTransfer = btOmDashboardTransfer;
    this.bvlOmDashboardBalanceAmount = bvlOmDashboardBalanceAmount;
    this.elOmDashboard = elOmDashboard;
    this.flOmDashboardBaseContainer = flOmDashboardBaseContainer;
    this.llOmDashboardRecharge = llOmDashboardRecharge;
    this.llOmDashboardTransfer = llOmDashboardTransfer;
    this.nsvOmDashboard = nsvOmDashboard;
    this.rvOmMenuItemsList = rvOmMenuItemsList;
    this.swOmDashboardSeeBalance = swOmDashboardSeeBalance;
    this.tvOmDashboardDate = tvOmDashboardDate;
    this.tvOmDashboardShowHideBalance = tvOmDashboardShowHideBalance;
  }

  /**
   * Implemented by the subclass, which also sets a dirty bit and calls notifyPropertyChanged so
   * that a rebind follows.
   */
  public abstract void setIsTopupFeatureEnabled(@Nullable Boolean isTopupFeatureEnabled);

  @Nullable
  public Boolean getIsTopupFeatureEnabled() {
    return mIsTopupFeatureEnabled;
  }

  public abstract void setIsTransferFeatureEnabled(@Nullable Boolean isTransferFeatureEnabled);

  @Nullable
  public Boolean getIsTransferFeatureEnabled() {
    return mIsTransferFeatureEnabled;
  }

  public abstract void setCynoVoUniverseViewModel(@Nullable CynoVoViewModel cynoVoUniverseViewModel);

  @Nullable
  public CynoVoViewModel getCynoVoUniverseViewModel() {
    return mCynoVoUniverseViewModel;
  }

  /**
   * Convenience form that uses the default binding component. root may be null when attachToRoot
   * is false.
   */
  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the dashboard layout id. The deprecated ones let a
    // caller pass its own binding component instead of the default.
    return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.om_universe_dashboard_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.om_universe_dashboard_fragment, null, false, component);
  }

  /**
   * The result is cast to DashboardFragmentBinding, so the view must be the root of an inflated
   * om_universe_dashboard_fragment layout.
   */
  public static DashboardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardFragmentBinding)bind(component, view, R.layout.om_universe_dashboard_fragment);
  }
}
