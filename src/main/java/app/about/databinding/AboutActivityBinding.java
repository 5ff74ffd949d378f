/*
 * Gives typed access to the views of the about_activity layout and to its BrandingViewModel
 * variable. The static inflate methods create the layout and its binding in one step, while bind
 * wraps a view already inflated from that layout. Each public overload passes a null component to
 * a deprecated overload, which calls the data binding runtime. The constructor receives the
 * located views from a concrete subclass and stores them in final fields, so view references never
 * change after construction. Applying the model to the views is left to the subclass.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.MenuLayout;

import app.menu.config.BrandingViewModel;

public abstract class AboutActivityBinding extends ViewDataBinding {
  public final ImageView ivAboutFooter;

  public final ImageView ivLogo;

  public final ImageView ivSpaceBelowCopyright;

  public final ConstraintLayout lAbout;

  public final MenuLayout lMenuLegalInfo;

  public final MenuLayout lMenuThirdPartySoftware;

  public final MenuLayout lMenuTrustbadge;

  public final TextView tvAppCopyright;

  public final TextView tvAppName;

  public final TextView tvAppVersion;

  /**
   * Holds the last model handed to setViewModel and stays null until one is set; getViewModel
   * reads it without triggering any binding.
   */
  public BrandingViewModel mViewModel;

  public AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAboutFooter, ImageView ivLogo, ImageView ivSpaceBelowCopyright,
      ConstraintLayout lAbout, MenuLayout lMenuLegalInfo, MenuLayout lMenuThirdPartySoftware,
      MenuLayout lMenuTrustbadge, TextView tvAppCopyright, TextView tvAppName,
      TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAboutFooter = ivAboutFooter;
    this.ivLogo = ivLogo;
    this.ivSpaceBelowCopyright = ivSpaceBelowCopyright;
    this.lAbout = lAbout;
    this.lMenuLegalInfo = lMenuLegalInfo;
    this.lMenuThirdPartySoftware = lMenuThirdPartySoftware;
    this.lMenuTrustbadge = lMenuTrustbadge;
    this.tvAppCopyright = tvAppCopyright;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
  }

  /**
   * AboutActivityBindingImpl stores the model in mViewModel, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(BrandingViewModel viewModel);

  public BrandingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated layout is added to root, otherwise
   * root only supplies layout parameters.
   */
  public static AboutActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static AboutActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AboutActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.about_activity, root, attachToRoot, component);
  }

  public static AboutActivityBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static AboutActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return (AboutActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.about_activity, null, false, component);
  }

  public static AboutActivityBinding bind(View view) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AboutActivityBinding bind(View view, Object component) {
    return (AboutActivityBinding)bind(component, view, R.layout.about_activity);
  }
}
