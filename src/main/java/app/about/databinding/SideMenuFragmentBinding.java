/*
 * Declares the typed view handles and the dashboard view-model slot for the side menu layout, with
 * static factories that inflate or bind it. Every factory without a component argument forwards to
 * its sibling with DataBindingUtil's default component. The sibling passes the side_menu_fragment
 * layout to ViewDataBinding, which returns the concrete binding. Storing a view model is left to
 * the abstract setter that the subclass implements.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dashboard.DashboardViewModel;

import com.orange.myorange.ocd.R;

public abstract class SideMenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lSideMenu;

  @NonNull
  public final ConstraintLayout lSideMenuContent;

  @NonNull
  public final RecyclerView rvSideMenu;

  @NonNull
  public final NestedScrollView svMain;

  /**
   * Holds whatever was last passed to setDashboardUniversesViewModel, and is null until then.
   */
  @Bindable
  public DashboardViewModel mDashboardUniversesViewModel;

  /**
   * The subclass passes views it has already located, and they are kept in final fields for the
   * binding's lifetime.
   */
  public SideMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lSideMenu, ConstraintLayout lSideMenuContent, RecyclerView rvSideMenu,
      NestedScrollView svMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lSideMenu = lSideMenu;
    this.lSideMenuContent = lSideMenuContent;
    this.rvSideMenu = rvSideMenu;
    this.svMain = svMain;
  }

  public abstract void setDashboardUniversesViewModel(@Nullable DashboardViewModel viewModel);

  @Nullable
  public DashboardViewModel getDashboardUniversesViewModel() {
    return mDashboardUniversesViewModel;
  }

  @NonNull
  public static SideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated menu is added to root; when root is null, nothing
    // is attached.
    return ViewDataBinding.<SideMenuFragmentBinding>inflateInternal(inflater, R.layout.side_menu_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the layout root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<SideMenuFragmentBinding>inflateInternal(inflater, R.layout.side_menu_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static SideMenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must already hold the side_menu_fragment layout for the cast to this type to
    // succeed.
    return (SideMenuFragmentBinding)bind(bindingComponent, view, R.layout.side_menu_fragment);
  }
}
