/*
 * Concrete binding for the plan list row: it maps the inflated views into the base class fields
 * and copies PlanItemViewModel data into them. The private constructor locates seven views, clears
 * their lookup tags and requests a first pass. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under the
 * object lock before it writes the plan name, icon, offer description and value.
 */
package app.plan.change.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.plan.change.PlanItemViewModel;
import app.plan.service.PlanOffer;
import app.ui.binding.ImageViewKt;
import app.ui.binding.ViewVisibilityKt;

public class PlansListItemBindingImpl extends PlansListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions, found by id and put in slots 5 and 6 of the array that
     * mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new view model and bit 2 marks a full rebind; every access is guarded by
     * synchronized (this).
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.l_menu_icon, 5);
        sViewsWithIds.put(R.id.iv_chevron, 6);
    }

    public PlansListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int i;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Reading and clearing the flags in one locked step means a setViewModel call that
            // arrives during binding sets fresh bits for the next pass instead of being wiped.
            this.mDirtyFlags = 0L;
        }
        PlanItemViewModel planItemViewModel = this.mViewModel;
        boolean z = true;
        // Either bit triggers a full refresh: after setViewModel j is 1 and after invalidateAll it
        // is 2, and both 1 & 3 and 2 & 3 are nonzero.
        long j2 = j & 3;
        if (j2 != 0) {
            if (planItemViewModel != null) {
                i = planItemViewModel.iconResId;
            } else {
                i = 0;
            }
        } else {
            i = 0;
            // z is set from the offer's short description whenever a rebind happens, so shortdesc
            // is hidden when there is none.
            z = false;
        }
        if (j2 != 0) {
            PlanOffer offer = planItemViewModel != null ? planItemViewModel.getOffer() : null;
            // The short description shows only when an offer exists and its text is non-empty, so
            // an empty string hides the view as well.
            z = offer != null && !TextUtils.isEmpty(offer.getShortDescription());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, planItemViewModel != null ? planItemViewModel.getPlan().getName() : null);
            ImageViewKt.setImageResourceId(this.planImage, i);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortdesc, offer != null ? offer.getShortDescription() : null);
            ViewVisibilityKt.setVisible(this.shortdesc, z);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, offer != null ? offer.getValue() : null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 66 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged; a value that is not a PlanItemViewModel fails the cast.
        if (66 != variableId) {
            return false;
        }
        setViewModel((PlanItemViewModel) variable);
        return true;
    }

    @Override // app.plan.change.databinding.PlansListItemBinding
    public void setViewModel(PlanItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    private PlansListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6], (FrameLayout) bindings[5], (TextView) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4]);
        // invalidateAll below overwrites these bits, which leaves 2 as the first pending flag.
        this.mDirtyFlags = -1;
        this.name.setTag(null);
        this.planImage.setTag(null);
        this.plansListItem.setTag(null);
        this.shortdesc.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
