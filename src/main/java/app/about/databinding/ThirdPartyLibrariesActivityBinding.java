/*
 * Gives typed access to the third_party_libraries_activity layout's root ConstraintLayout and its
 * RecyclerView, held in final fields set by the constructor. With no binding variables, the class
 * exists to create or attach a binding. inflate builds the layout and bind wraps a view already
 * inflated from it. Each public overload delegates with a null component to a deprecated overload
 * backed by the data binding runtime.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;

public abstract class ThirdPartyLibrariesActivityBinding extends ViewDataBinding {
  public final ConstraintLayout lThirdPartyLibraries;

  public final RecyclerView rvThirdPartyLibraries;

  /**
   * _localFieldCount is passed to ViewDataBinding, where it sizes the observable-field tracking;
   * the concrete binding passes 0.
   */
  public ThirdPartyLibrariesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout lThirdPartyLibraries,
      RecyclerView rvThirdPartyLibraries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lThirdPartyLibraries = lThirdPartyLibraries;
    this.rvThirdPartyLibraries = rvThirdPartyLibraries;
  }

  public static ThirdPartyLibrariesActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ThirdPartyLibrariesActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ThirdPartyLibrariesActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.third_party_libraries_activity, root, attachToRoot, component);
  }

  public static ThirdPartyLibrariesActivityBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ThirdPartyLibrariesActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ThirdPartyLibrariesActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.third_party_libraries_activity, null, false, component);
  }

  public static ThirdPartyLibrariesActivityBinding bind(View view) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ThirdPartyLibrariesActivityBinding bind(View view,
      Object component) {
    // The cast relies on the runtime creating the binding registered for this layout id.
    return (ThirdPartyLibrariesActivityBinding)bind(component, view, R.layout.third_party_libraries_activity);
  }
}
