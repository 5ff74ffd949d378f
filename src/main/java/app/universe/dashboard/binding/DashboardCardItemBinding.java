/*
 * Exposes typed references to four views of the om_universe_dashboard_card_item layout: two images
 * and two text views. It declares no model variable, so callers write to these views directly
 * through the fields. Every inflate and bind overload resolves to the same layout id. The shorter
 * forms pass a null binding component; the longer ones take one and are deprecated.
 */
package app.universe.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class DashboardCardItemBinding extends ViewDataBinding {
  /**
   * Each field is final and is set once, from the view the subclass found in the inflated tree.
   */
  public final ImageView ivLogo;

  public final ImageView ivOmCardBackground;

  public final TextView tvOmDashboardCardItemAccountMsisdn;

  public final TextView tvOmUniverseDashboardCardItemTitle;

  public DashboardCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, ImageView ivOmCardBackground, TextView tvOmDashboardCardItemAccountMsisdn,
      TextView tvOmUniverseDashboardCardItemTitle) {
    // DashboardCardItemBindingImpl passes 0 for _localFieldCount because it watches no observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivOmCardBackground = ivOmCardBackground;
    this.tvOmDashboardCardItemAccountMsisdn = tvOmDashboardCardItemAccountMsisdn;
    this.tvOmUniverseDashboardCardItemTitle = tvOmUniverseDashboardCardItemTitle;
  }

  /**
   * attachToRoot true adds the view to root at once. With false, root is used only for layout
   * params.
   */
  public static DashboardCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the field runs DataBindingUtil's static initialiser
    DataBindingUtil.getDefaultComponent();
    // A null component means no custom DataBindingComponent is used for this binding.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DashboardCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.om_universe_dashboard_card_item, root, attachToRoot, component);
  }

  public static DashboardCardItemBinding inflate(LayoutInflater inflater) {
    // reading the field runs DataBindingUtil's static initialiser
    DataBindingUtil.getDefaultComponent();
    // With no parent, the new root is not attached and takes no layout params from one.
    return inflate(inflater, null);
  }

  @Deprecated
  public static DashboardCardItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.om_universe_dashboard_card_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, without inflating a new one.
   */
  public static DashboardCardItemBinding bind(View view) {
    // reading the field runs DataBindingUtil's static initialiser
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DashboardCardItemBinding bind(View view, Object component) {
    // The cast assumes the view's root was inflated from om_universe_dashboard_card_item.
    return (DashboardCardItemBinding)bind(component, view, R.layout.om_universe_dashboard_card_item);
  }
}
