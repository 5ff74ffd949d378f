/*
 * Exposes typed references to three views of the om_universe_dashboard_card_no_account_item
 * layout: two images and one text view. There is no model variable, so callers reach the views
 * only through these fields. Every inflate and bind overload resolves to this one layout id. The
 * overloads that take a component are deprecated, and the others pass null for it.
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

public abstract class NoAccountCardItemBinding extends ViewDataBinding {
  public final ImageView ivOmNoAccountCardBackground;

  public final ImageView ivOmNoAccountLogo;

  /**
   * Typed as TextView, unlike the two image fields above.
   */
  public final TextView ivOmNoAccountTitle;

  public NoAccountCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOmNoAccountCardBackground, ImageView ivOmNoAccountLogo,
      TextView ivOmNoAccountTitle) {
    // NoAccountCardItemBindingImpl passes 0 here because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOmNoAccountCardBackground = ivOmNoAccountCardBackground;
    this.ivOmNoAccountLogo = ivOmNoAccountLogo;
    this.ivOmNoAccountTitle = ivOmNoAccountTitle;
  }

  /**
   * attachToRoot true adds the new view to root. With false, root only supplies layout params.
   */
  public static NoAccountCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the field runs DataBindingUtil's static initialiser
    DataBindingUtil.getDefaultComponent();
    // A null component means no custom DataBindingComponent is used for this binding.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static NoAccountCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.om_universe_dashboard_card_no_account_item, root, attachToRoot, component);
  }

  public static NoAccountCardItemBinding inflate(LayoutInflater inflater) {
    // reading the field runs DataBindingUtil's static initialiser
    DataBindingUtil.getDefaultComponent();
    // There is no parent, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  public static NoAccountCardItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.om_universe_dashboard_card_no_account_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating the layout again.
   */
  public static NoAccountCardItemBinding bind(View view) {
    // reading the field runs DataBindingUtil's static initialiser
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static NoAccountCardItemBinding bind(View view, Object component) {
    // The cast assumes the view's root was inflated from
    // om_universe_dashboard_card_no_account_item.
    return (NoAccountCardItemBinding)bind(component, view, R.layout.om_universe_dashboard_card_no_account_item);
  }
}
