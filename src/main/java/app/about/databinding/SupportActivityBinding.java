/*
 * Gives typed access to the support_activity layout's root ConstraintLayout and its RecyclerView,
 * which the constructor stores in final fields. There are no binding variables, so the static
 * inflate and bind methods are the only entry points. Each public overload passes a null component
 * to a deprecated overload that calls the data binding runtime.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;

public abstract class SupportActivityBinding extends ViewDataBinding {
  public final ConstraintLayout lSupport;

  public final RecyclerView rvSupportMenu;

  public SupportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lSupport, RecyclerView rvSupportMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lSupport = lSupport;
    this.rvSupportMenu = rvSupportMenu;
  }

  public static SupportActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Works like the four-argument overload with a null component; attachToRoot follows
    // LayoutInflater and adds the layout to root only when true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SupportActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (SupportActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.support_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached and gets no layout parameters from a
   * parent.
   */
  public static SupportActivityBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static SupportActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return (SupportActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.support_activity, null, false, component);
  }

  public static SupportActivityBinding bind(View view) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SupportActivityBinding bind(View view, Object component) {
    return (SupportActivityBinding)bind(component, view, R.layout.support_activity);
  }
}
