/*
 * Declares the data-binding contract for the ace_fragment layout: nine view references, two
 * bindable view-model variables, and the static ways to create an instance. The setters are
 * abstract, so a concrete subclass decides what each variable change does to the views. The
 * shorter inflate and bind overloads pass DataBindingUtil's default component to the deprecated
 * overloads that take one. Those overloads call ViewDataBinding with R.layout.ace_fragment, so
 * each entry point builds the same layout and binding.
 */
package ace.catalog.item.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;

import app.ui.dashboard.DashboardViewModel;
import ace.ui.catalog.AceCatalogDetailViewModel;

public abstract class AceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btMainLink;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final ConstraintLayout lAceCatalog;

  @NonNull
  public final FrameLayout lAceMain;

  @NonNull
  public final LinearLayout lCatalogMainInformation;

  @NonNull
  public final RecyclerView rvCatalogItems;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvMainDescription;

  /**
   * Read by the concrete subclass each time it rebinds; its LiveData properties drive visibility,
   * text and colors in the layout.
   */
  @Bindable
  public AceCatalogDetailViewModel mAceViewModel;

  /**
   * Kept for the layout's second variable; the getter below returns whatever the last setter call
   * stored.
   */
  @Bindable
  public DashboardViewModel mDashboardUniversesViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves; the concrete
   * subclass passes 3, one per LiveData it watches.
   */
  public AceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btMainLink, ImageView ivBackground, ImageView ivGradient,
      ConstraintLayout lAceCatalog, FrameLayout lAceMain, LinearLayout lCatalogMainInformation,
      RecyclerView rvCatalogItems, NestedScrollView svMain, TextView tvMainDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMainLink = btMainLink;
    this.ivBackground = ivBackground;
    this.ivGradient = ivGradient;
    this.lAceCatalog = lAceCatalog;
    this.lAceMain = lAceMain;
    this.lCatalogMainInformation = lCatalogMainInformation;
    this.rvCatalogItems = rvCatalogItems;
    this.svMain = svMain;
    this.tvMainDescription = tvMainDescription;
  }

  /**
   * Implementations decide which parts of the layout are marked dirty when this model is replaced.
   */
  public abstract void setAceViewModel(@Nullable AceCatalogDetailViewModel aceViewModel);

  @Nullable
  public AceCatalogDetailViewModel getAceViewModel() {
    return mAceViewModel;
  }

  public abstract void setDashboardUniversesViewModel(
      @Nullable DashboardViewModel dashboardUniversesViewModel);

  @Nullable
  public DashboardViewModel getDashboardUniversesViewModel() {
    return mDashboardUniversesViewModel;
  }

  @NonNull
  public static AceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so any DataBindingComponent set globally through
    // DataBindingUtil is applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates ace_fragment through data binding, which builds the matching
    // binding subclass and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<AceFragmentBinding>inflateInternal(inflater, R.layout.ace_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AceFragmentBinding>inflateInternal(inflater, R.layout.ace_fragment, null, false, component);
  }

  @Deprecated
  public static AceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding class to build for the view; the cast assumes
    // the view came from ace_fragment.
    return (AceFragmentBinding)bind(component, view, R.layout.ace_fragment);
  }
}
