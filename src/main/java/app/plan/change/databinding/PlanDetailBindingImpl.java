/*
 * Fills the plan detail views from a PlanItemViewModel: setViewModel or invalidateAll sets a dirty
 * bit and requests a rebind, and executeBindings then writes the name, description, value text,
 * icon and the subscribe button's content description. Bit 1 marks a new view model and bit 2 a
 * full invalidation; no LiveData is observed, so only those two bits drive an update.
 */
package app.plan.change.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.plan.change.PlanItemViewModel;
import app.ui.binding.ImageViewKt;
import app.ui.binding2.ToolbarBinding;

public class PlanDetailBindingImpl extends PlanDetailBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions go to slots 6 to 9; slots 0 to 5 hold the root and the
        // five bound views.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.plan_header, 7);
        sViewsWithIds.put(R.id.l_menu_icon, 8);
        // It must equal the divider's id in the layout.
        sViewsWithIds.put(R.id.divider, 9);
    }

    public PlanDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PlanDetailBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // For example, slot 5 becomes btSubscribe and slot 4 becomes desc; the toolbar binding is
        // created only when slot 6 was found.
        super(component, view, 0, (Button) objects[5], (TextView) objects[4], (View) objects[9],
                (FrameLayout) objects[8], (TextView) objects[2], (LinearLayout) objects[7], (ImageView) objects[1],
                objects[6] != null ? ToolbarBinding.bind((View) objects[6]) : null, (TextView) objects[3]);
        // All bits are set until invalidateAll narrows them to bit 2.
        this.mDirtyFlags = -1;
        this.btSubscribe.setTag(null);
        this.desc.setTag(null);
        this.mboundView0 = (LinearLayout) objects[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.planImage.setTag(null);
        this.valueDesc.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Only variable id 66 is accepted; any other id returns false and nothing changes.
        if (66 == variableId) {
            this.setViewModel((PlanItemViewModel) variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlanItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change callback is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and reset under the lock, so setters called later schedule a
            // fresh pass.
            this.mDirtyFlags = 0;
        }

        String contentDescription;
        int iconResId = 0;
        PlanItemViewModel viewModel = this.mViewModel;
        // Mask 3 covers bit 1 and bit 2, so both a new model and a full refresh rewrite every
        // bound view.
        long viewModelFlags = dirtyFlags & 3;
        if (viewModelFlags != 0L) {
            iconResId = viewModel != null ? viewModel.iconResId : 0;
            // The resource string gets the plan name and the offer's value as its two format
            // arguments; a missing offer passes null for the second.
            contentDescription = String.format(this.btSubscribe.getResources()
                    .getString(R.string.changemyplan_plandetail_a11y_button_contentDesc), viewModel != null ? viewModel.getPlan().getName() : null, viewModel != null && viewModel.getOffer() != null ? viewModel.getOffer().getValue() : null);
        } else {
            contentDescription = null;
        }

        if (viewModelFlags != 0L) {
            // Passes on every API level from 4 upward.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.DONUT) {
                this.btSubscribe.setContentDescription(contentDescription);
            }

            // A null view model passes null to all four texts and icon id 0 to the image.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, viewModel != null ? viewModel.getPlan().getDescription() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModel != null ? viewModel.getPlan().getName() : null);
            ImageViewKt.setImageResourceId(this.planImage, iconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueDesc, viewModel != null && viewModel.getOffer() != null ? viewModel.getOffer().getValueDesc() : null);
        }

    }
}
