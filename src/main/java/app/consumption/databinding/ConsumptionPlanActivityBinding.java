/*
 * Abstract binding for the consumption plan activity layout, exposing typed references to that
 * layout's views and a bindable plan view model. An instance comes from one of the inflate or bind
 * factories, all of which resolve against consumption_plan_activity through ViewDataBinding. A
 * concrete subclass supplies the view references through the constructor and implements
 * setViewModel. The view fields are final and set once in the constructor, so they do not change
 * for the life of the binding, while the model can be replaced at any time.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amar.library.ui.StickyNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.orange.myorange.ocd.R;
import com.orange.omnis.feature.changemyplan.ui.component.ChangeMyPlanAccessLayout;
import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.ui.component.SkeletonLayout;

import care.consumption.plan.ConsumptionPlanViewModel;

public abstract class ConsumptionPlanActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final Button btnAddOption;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ChangeMyPlanAccessLayout changeMyPlanAccess;

  @NonNull
  public final CardView cvCard;

  /**
   * Typed only as View, so callers can use View methods on it and nothing more specific.
   */
  @NonNull
  public final View dividerOptions;

  @NonNull
  public final EditText etLabel;

  /**
   * Unlike the other fields, this holds a nested binding for an included header layout, so the
   * header's own views are reached through it.
   */
  @NonNull
  public final HeaderWithDateBinding iActiveOptionTitle;

  @NonNull
  public final ImageView ivAdBackground;

  @NonNull
  public final ImageView ivDividerSubplans;

  @NonNull
  public final ImageView ivPencil;

  @NonNull
  public final ImageView ivPlanIcon;

  @NonNull
  public final ErrorLayout lActiveOptionsError;

  @NonNull
  public final ConstraintLayout lAd;

  @NonNull
  public final LinearLayout lAddLabel;

  @NonNull
  public final CoordinatorLayout lConsumptionPlan;

  @NonNull
  public final ConstraintLayout lConsumptionPlanContent;

  @NonNull
  public final FrameLayout lConsumptionPlanMain;

  @NonNull
  public final ErrorLayout lError;

  @NonNull
  public final ConstraintLayout lLabelEdit;

  @NonNull
  public final FrameLayout lLabelEditMask;

  @NonNull
  public final LinearLayout lSimplePlan;

  @NonNull
  public final SkeletonLayout lSkeletonLoading;

  @NonNull
  public final LinearLayout lSubplans;

  @NonNull
  public final FrameLayout lTitle;

  @NonNull
  public final RecyclerView rvMyplanMenu;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final RecyclerView rvOptionsSkeleton;

  @NonNull
  public final RecyclerView rvSubplans;

  @NonNull
  public final StickyNestedScrollView svMain;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvBannerDescription;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPlanMsisdn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidDate;

  @NonNull
  public final Barrier validityTopMargin;

  /**
   * Read back by getViewModel; it starts as null by Java default and is public, so it can be
   * assigned without going through setViewModel.
   */
  @Bindable
  public ConsumptionPlanViewModel mViewModel;

  /**
   * Each view argument is stored as given into its matching final field; _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  public ConsumptionPlanActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarlayout, Button btnAddOption, Button btnUpgrade,
      ChangeMyPlanAccessLayout changeMyPlanAccess, CardView cvCard, View dividerOptions,
      EditText etLabel, HeaderWithDateBinding iActiveOptionTitle, ImageView ivAdBackground,
      ImageView ivDividerSubplans, ImageView ivPencil, ImageView ivPlanIcon,
      ErrorLayout lActiveOptionsError, ConstraintLayout lAd, LinearLayout lAddLabel,
      CoordinatorLayout lConsumptionPlan, ConstraintLayout lConsumptionPlanContent,
      FrameLayout lConsumptionPlanMain, ErrorLayout lError, ConstraintLayout lLabelEdit,
      FrameLayout lLabelEditMask, LinearLayout lSimplePlan, SkeletonLayout lSkeletonLoading,
      LinearLayout lSubplans, FrameLayout lTitle, RecyclerView rvMyplanMenu, RecyclerView rvOptions,
      RecyclerView rvOptionsSkeleton, RecyclerView rvSubplans, StickyNestedScrollView svMain,
      TextView tvAddTag, TextView tvBannerDescription, TextView tvBannerTitle, TextView tvContent,
      TextView tvDescription, TextView tvPlanMsisdn, TextView tvTitle, TextView tvValidDate,
      Barrier validityTopMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.btnAddOption = btnAddOption;
    this.btnUpgrade = btnUpgrade;
    this.changeMyPlanAccess = changeMyPlanAccess;
    this.cvCard = cvCard;
    this.dividerOptions = dividerOptions;
    this.etLabel = etLabel;
    this.iActiveOptionTitle = iActiveOptionTitle;
    this.ivAdBackground = ivAdBackground;
    this.ivDividerSubplans = ivDividerSubplans;
    this.ivPencil = ivPencil;
    this.ivPlanIcon = ivPlanIcon;
    this.lActiveOptionsError = lActiveOptionsError;
    this.lAd = lAd;
    this.lAddLabel = lAddLabel;
    this.lConsumptionPlan = lConsumptionPlan;
    this.lConsumptionPlanContent = lConsumptionPlanContent;
    this.lConsumptionPlanMain = lConsumptionPlanMain;
    this.lError = lError;
    this.lLabelEdit = lLabelEdit;
    this.lLabelEditMask = lLabelEditMask;
    this.lSimplePlan = lSimplePlan;
    this.lSkeletonLoading = lSkeletonLoading;
    this.lSubplans = lSubplans;
    this.lTitle = lTitle;
    this.rvMyplanMenu = rvMyplanMenu;
    this.rvOptions = rvOptions;
    this.rvOptionsSkeleton = rvOptionsSkeleton;
    this.rvSubplans = rvSubplans;
    this.svMain = svMain;
    this.tvAddTag = tvAddTag;
    this.tvBannerDescription = tvBannerDescription;
    this.tvBannerTitle = tvBannerTitle;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.tvPlanMsisdn = tvPlanMsisdn;
    this.tvTitle = tvTitle;
    this.tvValidDate = tvValidDate;
    this.validityTopMargin = validityTopMargin;
  }

  /**
   * The base class only declares this, so assigning mViewModel directly does not run the
   * implementation's own logic.
   */
  public abstract void setViewModel(@Nullable ConsumptionPlanViewModel viewModel);

  @Nullable
  public ConsumptionPlanViewModel getViewModel() {
    // Returns the field as it stands, which is null until a model has been stored.
    return mViewModel;
  }

  @NonNull
  public static ConsumptionPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component delegates to the deprecated four-argument overload, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ConsumptionPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates consumption_plan_activity, attaching it to root only when
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<ConsumptionPlanActivityBinding>inflateInternal(inflater, R.layout.consumption_plan_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ConsumptionPlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null selects the (inflater, component) overload, so the layout is inflated with no
    // parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ConsumptionPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching variant but with a null root and attachToRoot false, so layout params
    // from a parent are not applied to the inflated root.
    return ViewDataBinding.<ConsumptionPlanActivityBinding>inflateInternal(inflater, R.layout.consumption_plan_activity, null, false, component);
  }

  @NonNull
  public static ConsumptionPlanActivityBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from consumption_plan_activity, with no binding
    // component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ConsumptionPlanActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding for this layout, which holds when
    // the view was inflated from consumption_plan_activity.
    return (ConsumptionPlanActivityBinding) ViewDataBinding.bind(component, view, R.layout.consumption_plan_activity);
  }
}
