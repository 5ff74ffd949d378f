/*
 * Holds typed references to a dashboard consumption card's views (the card, its background, two
 * placeholder images, the plan icon, label, number and title) plus two bindable variables, a
 * CardElevation and a Plan. The static inflate and bind methods all resolve to the
 * dashboard_card_consumption_item layout through the data binding library, and the overloads
 * without a component pass the library's default one to the deprecated forms. Both setters are
 * abstract, and each getter returns its field as stored.
 */
package app.consumption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.CardElevation;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.user.Plan;

public abstract class DashboardCardConsumptionItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCard;

  @NonNull
  public final ImageView ivCardBackground;

  @NonNull
  public final ImageView ivCardSubtitleSkeleton;

  @NonNull
  public final ImageView ivCardTitleSkeleton;

  @NonNull
  public final ImageView ivPlanIcon;

  @NonNull
  public final ConstraintLayout lConsumptionCard;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPlanMsisdn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Starts null, and getCardElevation hands it back unchanged, so callers that read it before any
   * assignment must handle null.
   */
  @Bindable
  public CardElevation mCardElevation;

  /**
   * Also starts null. It is kept apart from mCardElevation, and nothing in this class links one to
   * the other.
   */
  @Bindable
  public Plan mPlan;

  /**
   * The base constructor records the component, root and local field count, and then the nine
   * views are stored in parameter order. Callers must pass the two placeholder ImageViews and
   * ivPlanIcon in exactly the declared sequence, since all three share a type.
   */
  public DashboardCardConsumptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvCard, ImageView ivCardBackground,
      ImageView ivCardSubtitleSkeleton, ImageView ivCardTitleSkeleton, ImageView ivPlanIcon,
      ConstraintLayout lConsumptionCard, TextView tvLabel, TextView tvPlanMsisdn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCard = cvCard;
    this.ivCardBackground = ivCardBackground;
    this.ivCardSubtitleSkeleton = ivCardSubtitleSkeleton;
    this.ivCardTitleSkeleton = ivCardTitleSkeleton;
    this.ivPlanIcon = ivPlanIcon;
    this.lConsumptionCard = lConsumptionCard;
    this.tvLabel = tvLabel;
    this.tvPlanMsisdn = tvPlanMsisdn;
    this.tvTitle = tvTitle;
  }

  public abstract void setCardElevation(@Nullable CardElevation cardElevation);

  @Nullable
  public CardElevation getCardElevation() {
    return mCardElevation;
  }

  public abstract void setPlan(@Nullable Plan plan);

  @Nullable
  public Plan getPlan() {
    return mPlan;
  }

  @NonNull
  public static DashboardCardConsumptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through to the library. With a null root, the view is returned
   * unattached whatever attachToRoot says.
   */
  @NonNull
  @Deprecated
  public static DashboardCardConsumptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardCardConsumptionItemBinding>inflateInternal(inflater, R.layout.dashboard_card_consumption_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardCardConsumptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates without a parent, so the returned root has no layout parameters from a
   * container.
   */
  @NonNull
  @Deprecated
  public static DashboardCardConsumptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardCardConsumptionItemBinding>inflateInternal(inflater, R.layout.dashboard_card_consumption_item, null, false, component);
  }

  public static DashboardCardConsumptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects the view to come from dashboard_card_consumption_item.
   */
  @Deprecated
  public static DashboardCardConsumptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DashboardCardConsumptionItemBinding)bind(component, view, R.layout.dashboard_card_consumption_item);
  }
}
