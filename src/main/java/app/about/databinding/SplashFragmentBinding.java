/*
 * Declares the splash layout's root and its Lottie animation view along with the
 * SplashConfigViewModel slot, and offers static factories that inflate or bind the splash_fragment
 * layout. Factories without a component argument delegate with DataBindingUtil's default
 * component. The delegate asks ViewDataBinding to build the concrete binding. Applying a new view
 * model is left to the subclass's setViewModel.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.splash.SplashConfigViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.myorange.ocd.R;

public abstract class SplashFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lSplash;

  @NonNull
  public final LottieAnimationView splashAnimation;

  /**
   * The view model last given to setViewModel, and null before one is set.
   */
  @Bindable
  public SplashConfigViewModel mViewModel;

  /**
   * The views arrive already located by the subclass and stay fixed in final fields.
   */
  public SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lSplash, LottieAnimationView splashAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lSplash = lSplash;
    this.splashAnimation = splashAnimation;
  }

  public abstract void setViewModel(@Nullable SplashConfigViewModel viewModel);

  @Nullable
  public SplashConfigViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only provides layout parameters and the splash is not added
    // to it.
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned view is detached.
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must already contain the splash_fragment layout for the cast to succeed.
    return (SplashFragmentBinding)bind(bindingComponent, view, R.layout.splash_fragment);
  }
}
