/*
 * Exposes typed references to four views of the om_universe_dashboard_card_skeleton layout: three
 * images and one text view. It declares no model variable, so any change to these views goes
 * through the fields directly. Every inflate and bind overload resolves to this one layout id. The
 * shorter forms pass a null component; the longer ones take one and are deprecated.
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

public abstract class SkeletonCardBinding extends ViewDataBinding {
  public final ImageView ivOmCardSkeletonBackground;

  public final ImageView ivOmUniverseCardSkeletonLogo;

  /**
   * An ImageView, like the two fields above; only the title is a TextView.
   */
  public final ImageView ivOmUniverseCardSkeletonMsisdn;

  public final TextView tvOmUniverseCardTitleSkeleton;

  public SkeletonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOmCardSkeletonBackground, ImageView ivOmUniverseCardSkeletonLogo,
      ImageView ivOmUniverseCardSkeletonMsisdn, TextView tvOmUniverseCardTitleSkeleton) {
    // SkeletonCardBindingImpl passes 0 for _localFieldCount because it watches no observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOmCardSkeletonBackground = ivOmCardSkeletonBackground;
    this.ivOmUniverseCardSkeletonLogo = ivOmUniverseCardSkeletonLogo;
    this.ivOmUniverseCardSkeletonMsisdn = ivOmUniverseCardSkeletonMsisdn;
    this.tvOmUniverseCardTitleSkeleton = tvOmUniverseCardTitleSkeleton;
  }

  /**
   * attachToRoot true adds the view to root at once. With false, root is used only to build layout
   * params.
   */
  public static SkeletonCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the field runs DataBindingUtil's static initialiser
    DataBindingUtil.getDefaultComponent();
    // A null component means no custom DataBindingComponent is used for this binding.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SkeletonCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.om_universe_dashboard_card_skeleton, root, attachToRoot, component);
  }

  public static SkeletonCardBinding inflate(LayoutInflater inflater) {
    // reading the field runs DataBindingUtil's static initialiser
    DataBindingUtil.getDefaultComponent();
    // There is no parent, so the view is not attached and takes no layout params from one.
    return inflate(inflater, null);
  }

  @Deprecated
  public static SkeletonCardBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.om_universe_dashboard_card_skeleton, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, without inflating a new one.
   */
  public static SkeletonCardBinding bind(View view) {
    // reading the field runs DataBindingUtil's static initialiser
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SkeletonCardBinding bind(View view, Object component) {
    // The cast assumes the view's root was inflated from om_universe_dashboard_card_skeleton.
    return (SkeletonCardBinding)bind(component, view, R.layout.om_universe_dashboard_card_skeleton);
  }
}
