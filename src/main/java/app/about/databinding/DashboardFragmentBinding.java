/*
 * Declares the binding contract for the dashboard_fragment layout. It holds references to its
 * image views, containers, view pagers and logo animation. It also holds a nested account binding,
 * which gives access to the account views and their own inputs. It keeps two bindable view models,
 * one for authentication and one for the dashboard, and subclasses implement the setters that
 * record changes to them. The static inflate and bind overloads fill in the default component when
 * it is absent. They then hand the dashboard_fragment layout id to the ViewDataBinding helpers.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.myorange.ocd.R;
import com.orange.omnis.main.ui.utilities.component.DelegatedViewPager;
import com.orange.omnis.ui.component.viewpager.CustomViewPager;

import app.core.ui.module.AuthViewModel;
import app.dashboard.DashboardViewModel;

public abstract class DashboardFragmentBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView ivGradientMask;
    @NonNull
    public final ImageView ivMessages;
    /**
     * Typed as AppCompatImageView rather than ImageView, as is the mask below it, so callers get
     * the AppCompat view type without casting.
     */
    @NonNull
    public final AppCompatImageView ivMessagesPellet;
    @NonNull
    public final AppCompatImageView ivMessagesPelletMask;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivSwipeIndicator;
    @NonNull
    public final ImageView ivTopMask;
    @NonNull
    public final ConstraintLayout lAccount;
    /**
     * This is a nested binding rather than a view. Its welcome id and authentication flag have to
     * be set on it directly, and through it callers reach the sign-in button and the account
     * texts.
     */
    @NonNull
    public final DashboardAccountMergeBinding lAccountMerge;
    @NonNull
    public final FrameLayout lContent;
    @NonNull
    public final CoordinatorLayout lDashboard;
    @NonNull
    public final ConstraintLayout lMain;
    @NonNull
    public final LinearLayout lTopMask;
    @NonNull
    public final LottieAnimationView smallLogoAnimation;
    /**
     * The two pagers use different custom view classes, so code that drives them must use the
     * matching type for each.
     */
    @NonNull
    public final CustomViewPager vpCards;
    @NonNull
    public final DelegatedViewPager vpContents;

    /**
     * The fragment's authentication view model sits next to the dashboard view model below. Each
     * one is read back by its own getter.
     */
    @Bindable
    public AuthViewModel mMainViewModel;
    @Bindable
    public DashboardViewModel mViewModel;

    public DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView ivGradientMask,
         ImageView ivMessages,
         AppCompatImageView ivMessagesPellet,
         AppCompatImageView ivMessagesPelletMask,
         ImageView ivSearch,
         ImageView ivSwipeIndicator,
         ImageView ivTopMask,
         ConstraintLayout lAccount,
         DashboardAccountMergeBinding lAccountMerge,
         FrameLayout lContent,
         CoordinatorLayout lDashboard,
         ConstraintLayout lMain,
         LinearLayout lTopMask,
         LottieAnimationView smallLogoAnimation,
         CustomViewPager vpCards,
         DelegatedViewPager vpContents) {
        // Every reference is stored once here and marked final, so the fields never change after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGradientMask = ivGradientMask;
        this.ivMessages = ivMessages;
        this.ivMessagesPellet = ivMessagesPellet;
        this.ivMessagesPelletMask = ivMessagesPelletMask;
        this.ivSearch = ivSearch;
        this.ivSwipeIndicator = ivSwipeIndicator;
        this.ivTopMask = ivTopMask;
        this.lAccount = lAccount;
        this.lAccountMerge = lAccountMerge;
        this.lContent = lContent;
        this.lDashboard = lDashboard;
        this.lMain = lMain;
        this.lTopMask = lTopMask;
        this.smallLogoAnimation = smallLogoAnimation;
        this.vpCards = vpCards;
        this.vpContents = vpContents;
    }

    /**
     * This setter is abstract, so the subclass decides how storing the model marks it dirty. The
     * getter just returns the field.
     */
    public abstract void setMainViewModel(@Nullable AuthViewModel mainViewModel);
    public AuthViewModel getMainViewModel() {
        return mMainViewModel;
    }

    public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
    public DashboardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot true adds the inflated view to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates without a parent, so layout parameters from a container are not applied.
        return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.dashboard_fragment, null, false, component);
    }
    @NonNull
    @Deprecated
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.dashboard_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static DashboardFragmentBinding bind(@NonNull View view) {
        // Uses the default component for a view that was already inflated from dashboard_fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view under the dashboard_fragment id and casts
        // it to this type.
        return (DashboardFragmentBinding)bind(component, view, R.layout.dashboard_fragment);
    }
}
