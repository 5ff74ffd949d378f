/*
 * Fills a plan row's icon, label, number, name and type text from a Plan. setPlan stores the plan,
 * sets dirty bit 0x1 and requests a rebind, and executeBindings later writes the values into the
 * views. invalidateAll sets bit 0x2, and the constructor calls it so the first pass binds every
 * view. The flags are read and cleared under the object's lock, so a plan set during a pass leads
 * to another pass. The number is shown unless the plan type is HOME, and the type text depends on
 * ExtensionsKt.isNonBundlePlan.
 */
package app.consumption.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.care.consumption.deeplink.BalanceExtensionsKt;
import app.ui.bind.PlanNameBindingsKt;
import app.network.ExtensionsKt;
import app.ui.binding.ViewVisibilityKt;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.user.Plan;

public class ConsumptionPlanSubplanItemBindingImpl extends ConsumptionPlanSubplanItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are located by id into slots 6 to 9. mapBindings fills a ten-slot array, and
        // the constructor reads slots 0 to 5 for the container, the icon and the four text views.
        sViewsWithIds.put(R.id.l_subplan_item, 6);
        sViewsWithIds.put(R.id.iv_right, 7);
        sViewsWithIds.put(R.id.barrier_plan_type_end, 8);
        sViewsWithIds.put(R.id.v_divider, 9);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ConsumptionPlanSubplanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ConsumptionPlanSubplanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order has to match the base constructor's parameters: slot 5 goes to tvLabel,
        // slot 3 to tvPlanMsisdn, slot 4 to tvPlanName and slot 2 to tvPlanType.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        this.ivPlanIcon.setTag(null);
        this.lConsumptionPlanSubplanItem.setTag(null);
        this.tvLabel.setTag(null);
        this.tvPlanMsisdn.setTag(null);
        this.tvPlanName.setTag(null);
        this.tvPlanType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x2 alone passes the 0x3 test, so a pending
                // setPlan still gets bound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the id this binding answers for the plan, the same id setPlan reports through
        // notifyPropertyChanged. Other ids return false.
        if (52 == variableId) {
            setPlan((Plan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable Plan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planMsisdn = null;
        Plan plan = mPlan;
        boolean typePlanTypeHOME = false;
        java.lang.String planName = null;
        java.lang.Boolean planTypeIsNonBundlePlan = null;

        if ((dirtyFlags & 0x3L) != 0) {
                Plan.PlanType planType = null;

                // With a null plan, the number, name and type all stay null, and the HOME
                // comparison below is false.
                if (plan != null) {
                    // read plan.msisdn
                    planMsisdn = plan.getMsisdn();
                    // read plan.name
                    planName = plan.getName();
                    // read plan.type
                    planType = plan.getType();
                }

                // read plan.type == Plan.Type.HOME
                typePlanTypeHOME = (planType) == (Plan.PlanType.HOME);
                // read !(plan.type == Plan.Type.HOME)
                typePlanTypeHOME = !typePlanTypeHOME;
        }

        // Example: a HOME plan leaves typePlanTypeHOME false after the negation, so false reaches
        // setVisible for the number. Any other type, or a null plan, passes true.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null plan clears the icon, so a reused row does not keep its previous icon.
                if (plan != null) {
                    this.ivPlanIcon.setImageResource(BalanceExtensionsKt.getPlanIconRes(plan));
                } else {
                    this.ivPlanIcon.setImageDrawable(null);
                }
                // bindPlanName receives the plan itself, null included, so the label for an empty
                // row is decided there.
                PlanNameBindingsKt.bindPlanName(this.tvLabel, plan);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanMsisdn, planMsisdn);
                ViewVisibilityKt.setVisible(this.tvPlanMsisdn, typePlanTypeHOME);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanName, planName);

                    // isNonBundlePlan is called only for a non-null plan. For null, the Boolean
                    // stays null.
                    if (plan != null) {
                        // read ExtensionsKt.isNonBundlePlan(plan)
                        planTypeIsNonBundlePlan = ExtensionsKt.isNonBundlePlan(plan);
                    }

                // read ExtensionsKt.isNonBundlePlan(plan) == true ? @string/consumption_mobile_plan_type : @string/consumption_home_plan_type
                java.lang.String planTypeIsNonBundlePlanTvPlanTypeAndroidStringConsumptionMobilePlanTypeTvPlanTypeAndroidStringConsumptionHomePlanType = null;
                // Boolean.TRUE.equals treats both false and null as not true. A null plan or a
                // false result therefore gets the home plan type text, and only true gets the
                // mobile one.
                planTypeIsNonBundlePlanTvPlanTypeAndroidStringConsumptionMobilePlanTypeTvPlanTypeAndroidStringConsumptionHomePlanType = ((java.lang.Boolean.TRUE.equals(planTypeIsNonBundlePlan)) ? (tvPlanType.getResources().getString(R.string.consumption_mobile_plan_type)) : (tvPlanType.getResources().getString(R.string.consumption_home_plan_type)));

                this.tvPlanType.setText(planTypeIsNonBundlePlanTvPlanTypeAndroidStringConsumptionMobilePlanTypeTvPlanTypeAndroidStringConsumptionHomePlanType);
        }
    }
}
