/*
 * Fills a dashboard consumption card from a Plan and a CardElevation. Neither value is observable,
 * so the binding has no observed slots and onFieldChange always returns false. Each setter sets a
 * dirty bit (0x1 for elevation, 0x2 for plan) and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings applies the elevation when its bit or 0x4 is set. When the plan bit or 0x4 is
 * set, it picks the background, icon tint, texts and colors from the plan's service count, type
 * and subplans, and shows a skeleton until a plan is set.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.care.consumption.deeplink.BalanceExtensionsKt;
import app.ui.bind.PlanNameBindingsKt;
import app.ui.bind.PlanColorBindingsKt;
import app.dashboard.CardElevation;
import app.network.ExtensionsKt;
import app.ui.binding.ViewVisibilityKt;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.user.Plan;
import com.orange.omnis.ui.component.SkeletonLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public class ConsumptionCardBinding extends DashboardCardConsumptionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views referenced only by id: the two skeleton placeholder images at slots 8 and 9.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_card_title_skeleton, 8);
        sViewsWithIds.put(R.id.iv_card_subtitle_skeleton, 9);
    }


    public ConsumptionCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The skeleton layout at slot 7 is kept here; it is shown while no plan is set.
     */
    private final SkeletonLayout skeletonLayout;

    private ConsumptionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, so the local field count is 0.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.cvCard.setTag(null);
        this.ivCardBackground.setTag(null);
        this.ivPlanIcon.setTag(null);
        this.lConsumptionCard.setTag(null);
        this.skeletonLayout = (SkeletonLayout) bindings[7];
        this.skeletonLayout.setTag(null);
        this.tvLabel.setTag(null);
        this.tvPlanMsisdn.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks (0x5 and 0x6), so the next pass redoes both the elevation and
            // the plan views.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 7 is the card elevation and 52 is the plan; any other id returns false.
        if (7 == variableId) {
            setCardElevation((CardElevation) variable);
        } else if (52 == variableId) {
            setPlan((com.orange.omnis.domain.user.Plan) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardElevation(CardElevation CardElevation) {
        this.mCardElevation = CardElevation;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setPlan(com.orange.omnis.domain.user.Plan plan) {
        this.mPlan = plan;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardElevation cardElevation = mCardElevation;
        Plan plan = mPlan;
        int homePlanCount = 0;
        boolean planLoaded = false;
        boolean planLoading = false;
        // A null plan means the plan is still loading: the skeleton is shown and the content
        // hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            planLoaded = plan != null;
            planLoading = plan == null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            CardView cardView = this.cvCard;
            // A null elevation leaves the card's current elevation unchanged.
            if (cardElevation != null) {
                // ordinals 0, 1 and 2 map to the low, medium and high card elevations
                int ordinal = cardElevation.ordinal();
                float dimension;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // An enum constant past the third has no matching elevation, so
                            // NoWhenBranchMatchedException is thrown.
                            throw new NoWhenBranchMatchedException();
                        }
                        dimension = cardView.getResources().getDimension(R.dimen.card_high_elevation);
                    } else {
                        dimension = cardView.getResources().getDimension(R.dimen.card_medium_elevation);
                    }
                } else {
                    dimension = cardView.getResources().getDimension(R.dimen.card_low_elevation);
                }
                cardView.setCardElevation(dimension);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // plans with sub-plans and home plans get the white background and a black icon
            ImageView cardBackground = this.ivCardBackground;
            // A null plan gets the plain window background color. Otherwise the choice between
            // white and grey uses countServices, not the subplans list.
            cardBackground.setImageResource(plan == null ? R.color.window_background
                    : ExtensionsKt.countServices(plan) > 0 || plan.getType() == Plan.PlanType.HOME
                    ? R.drawable.selector_white_gradient_bg : R.drawable.selector_grey_gradient_bg);

            ImageView planIcon = this.ivPlanIcon;
            if (plan != null) {
                // The tint is black in the white-background case and white in every other case.
                planIcon.setImageResource(BalanceExtensionsKt.getPlanIconRes(plan));
                int tintColor = ExtensionsKt.countServices(plan) > 0 || plan.getType() == Plan.PlanType.HOME
                        ? R.color.black : R.color.white;
                // mutate() gives this view its own drawable state, so the tint does not spread to
                // other users of the same resource.
                androidx.core.graphics.drawable.DrawableCompat.wrap(planIcon.getDrawable().mutate()).setTint(androidx.core.content.ContextCompat.getColor(planIcon.getContext(), tintColor));
            }

            ViewVisibilityKt.setVisible(this.lConsumptionCard, planLoaded);

            ViewVisibilityKt.setVisible(this.skeletonLayout, planLoading);

            PlanNameBindingsKt.bindPlanName(this.tvLabel, plan);

            TextView planMsisdn = this.tvPlanMsisdn;
            int plansCount;
            if (plan == null) {
                plansCount = 0;
            } else {
                plansCount = ExtensionsKt.countServices(plan);
            }
            // Example: 3 services shows the formatted count string with 3. A count of 0 or 1 shows
            // the plan's msisdn, or null when there is no plan.
            planMsisdn.setText(plansCount > 1
                    ? planMsisdn.getResources().getString(R.string.consumption_card_plans_count, Integer.valueOf(plansCount))
                    : plan == null ? null : plan.getMsisdn());

            PlanColorBindingsKt.bindPlanColor(this.tvPlanMsisdn, plan);

            TextView title = this.tvTitle;
            String titleText;
            // With at least one service, the title names the kinds of plan found among the
            // subplans; otherwise the title is the plan name.
            if ((plan == null ? 0 : ExtensionsKt.countServices(plan)) > 0) {
                // count the mobile sub-plans
                List<Plan> subplans;
                if (plan == null) {
                    subplans = null;
                } else {
                    subplans = plan.getSubplans();
                }
                int mobilePlanCount;
                if (subplans == null || subplans.isEmpty()) {
                    mobilePlanCount = 0;
                } else {
                    Iterator<Plan> iterator = subplans.iterator();
                    mobilePlanCount = 0;
                    while (iterator.hasNext()) {
                        // Counts the subplans for which isNonBundlePlan is true. The < 0 check
                        // throws if the int count wraps past its maximum.
                        if (ExtensionsKt.isNonBundlePlan(iterator.next()) && ++mobilePlanCount < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // count the other (home) sub-plans
                List<Plan> otherSubplans;
                if (plan == null) {
                    otherSubplans = null;
                } else {
                    otherSubplans = plan.getSubplans();
                }
                if (otherSubplans != null && !otherSubplans.isEmpty()) {
                    Iterator<Plan> iterator = otherSubplans.iterator();
                    while (iterator.hasNext()) {
                        // The same walk counts the subplans for which isNonBundlePlan is false.
                        if (!ExtensionsKt.isNonBundlePlan(iterator.next()) && ++homePlanCount < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Example: counts of 2 and 1 give the combined string, and 2 and 0 give the mobile
                // string. When the first count is 0 the home string is used, including when both
                // are 0 because subplans are null or empty.
                titleText = title.getResources()
                        .getString(mobilePlanCount > 0 && homePlanCount > 0 ? R.string.consumption_mobile_home_plan_type
                        : mobilePlanCount > 0 ? R.string.consumption_mobile_plan_type : R.string.consumption_home_plan_type);
            } else {
                titleText = plan != null ? plan.getName() : null;
            }
            title.setText(titleText);

            PlanColorBindingsKt.bindPlanColor(this.tvTitle, plan);

        }
    }
}
