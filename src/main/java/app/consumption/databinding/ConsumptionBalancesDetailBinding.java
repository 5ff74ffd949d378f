/*
 * Holds typed references to the views of the balances detail screen and one bindable
 * DashboardViewModel variable. Instances come from the static inflate and bind methods, which all
 * hand the consumption_balances_detail_activity layout to the data binding library and return the
 * result as this type. Subclasses supply setViewModel. The constructor passes the binding
 * component, root and local field count to the base class and then stores the nine views in
 * parameter order.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.care.dashboard.balances.DashboardViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.BalanceValueLayout;
import com.orange.omnis.ui.component.BrandedSwipeRefreshLayout;
import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.ui.component.MenuLayout;
import com.orange.omnis.ui.component.gauge.HorizontalGauge;

public abstract class ConsumptionBalancesDetailBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalGauge horizontalMainGauge;

  @NonNull
  public final LinearLayout lConsumptionBalancesDetail;

  @NonNull
  public final ErrorLayout lError;

  @NonNull
  public final BalanceValueLayout lMainBalanceValue;

  @NonNull
  public final MenuLayout lMenuPlanDetail;

  @NonNull
  public final RecyclerView rvBalances;

  @NonNull
  public final BrandedSwipeRefreshLayout srlBalances;

  @NonNull
  public final NestedScrollView svBalances;

  @NonNull
  public final TextView tvMainBalanceName;

  /**
   * Starts null, and getViewModel returns it unchanged, so callers that read it before a view
   * model is assigned must handle null.
   */
  @Bindable
  public DashboardViewModel mViewModel;

  public ConsumptionBalancesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalGauge horizontalMainGauge,
      LinearLayout lConsumptionBalancesDetail, ErrorLayout lError,
      BalanceValueLayout lMainBalanceValue, MenuLayout lMenuPlanDetail, RecyclerView rvBalances,
      BrandedSwipeRefreshLayout srlBalances, NestedScrollView svBalances,
      TextView tvMainBalanceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalMainGauge = horizontalMainGauge;
    this.lConsumptionBalancesDetail = lConsumptionBalancesDetail;
    this.lError = lError;
    this.lMainBalanceValue = lMainBalanceValue;
    this.lMenuPlanDetail = lMenuPlanDetail;
    this.rvBalances = rvBalances;
    this.srlBalances = srlBalances;
    this.svBalances = svBalances;
    this.tvMainBalanceName = tvMainBalanceName;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the library's default binding component to the four-argument form. When root is given
   * it supplies layout parameters, and with attachToRoot true the inflated view is also added to
   * it.
   */
  @NonNull
  public static ConsumptionBalancesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionBalancesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields this screen's views whatever
    // component is passed.
    return ViewDataBinding.<ConsumptionBalancesDetailBinding>inflateInternal(inflater, R.layout.consumption_balances_detail_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ConsumptionBalancesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionBalancesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConsumptionBalancesDetailBinding>inflateInternal(inflater, R.layout.consumption_balances_detail_activity, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast in the two-argument form holds only when the
   * view comes from consumption_balances_detail_activity.
   */
  public static ConsumptionBalancesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumptionBalancesDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConsumptionBalancesDetailBinding)bind(component, view, R.layout.consumption_balances_detail_activity);
  }
}
