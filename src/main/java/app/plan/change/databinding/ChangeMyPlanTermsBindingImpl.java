/*
 * Fills the terms screen from a PlanItemViewModel: the title gets the plan name and the terms text
 * gets the offer's terms. No LiveData is observed, so the text only refreshes when setViewModel
 * sets bit 0x1 or invalidateAll sets bit 0x2. Both bits lie inside the 0x3 mask checked by
 * executeBindings.
 */
package app.plan.change.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class ChangeMyPlanTermsBindingImpl extends ChangeMyPlanTermsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the web view carry no expressions, so they are found by id into slots 3
        // and 4; the web view is only exposed and is never filled here.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.terms_web, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ChangeMyPlanTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChangeMyPlanTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observable.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[4]
            , (bindings[3] != null) ? app.ui.binding2.ToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termsText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first pass to set both texts.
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
        // 66 is the id of the viewModel variable
        if (66 == variableId) {
            setViewModel((app.plan.change.PlanItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.plan.change.PlanItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the texts from the new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never anything to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change arriving mid-pass gets its own
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.plan.change.PlanItemViewModel viewModel = mViewModel;
            // A null view model or offer passes null as the terms text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsText, viewModel != null && viewModel.getOffer() != null ? viewModel.getOffer().getTerms() : null);
            // A null view model passes null as the title; otherwise the plan's name is used.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModel != null ? viewModel.getPlan().getName() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
