/*
 * Declares typed handles for the views of the om_universe_activity_base layout, plus the static
 * entry points that inflate that layout or wrap an existing view of it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * bind with it. The overloads that take a component are deprecated; the others pass null for it.
 * The view handles are fixed at construction, and only mViewModel changes afterwards.
 */
package app.universe.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;

import app.dashboard.result.CynoVoViewModel;

/**
 * Holds the views of om_universe_activity_base and the CynoVoViewModel bound to them. Subclasses
 * decide how setting the model refreshes those views.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
  /**
   * This is the root container. It and llOmBaseLoadingLayout are the two views the subclass clears
   * binding tags from.
   */
  public final ConstraintLayout clOmContainer;

  public final FrameLayout flOmContent;

  public final View layoutOmNavigationBtns;

  public final LoadingLayout llOmBaseLoadingLayout;

  public final Toolbar toolbar;

  /**
   * Starts null. getViewModel returns whatever was last stored here, which may still be null.
   */
  public CynoVoViewModel mViewModel;

  public ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOmContainer, FrameLayout flOmContent, View layoutOmNavigationBtns,
      LoadingLayout llOmBaseLoadingLayout, Toolbar toolbar) {
    // _localFieldCount is the number of observable slots the subclass watches;
    // ActivityBaseBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.clOmContainer = clOmContainer;
    this.flOmContent = flOmContent;
    this.layoutOmNavigationBtns = layoutOmNavigationBtns;
    this.llOmBaseLoadingLayout = llOmBaseLoadingLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(CynoVoViewModel viewModel);

  public CynoVoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the new view is added to root at once. With false, root only supplies
   * layout params.
   */
  public static ActivityBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the field runs DataBindingUtil's static initialiser
    DataBindingUtil.getDefaultComponent();
    // A null component means no custom DataBindingComponent is used for this binding.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates through data binding, so the object returned is the binding class registered for
    // this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.om_universe_activity_base, root, attachToRoot, component);
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater) {
    // reading the field runs DataBindingUtil's static initialiser
    DataBindingUtil.getDefaultComponent();
    // There is no parent, so the root view is not attached and gets no layout params from one.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityBaseBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.om_universe_activity_base, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ActivityBaseBinding bind(View view) {
    // reading the field runs DataBindingUtil's static initialiser
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBaseBinding bind(View view, Object component) {
    // The cast assumes the view's root was inflated from om_universe_activity_base.
    return (ActivityBaseBinding)bind(component, view, R.layout.om_universe_activity_base);
  }
}
