/*
 * Binds the activation-options bottom sheet by mapping the inflated view tree into six slots,
 * handing the button, container, radio group and two radio buttons to the parent class, and
 * keeping the included header layout's binding as a child. A single dirty bit, set by
 * invalidateAll, drives rebinding. executeBindings writes a fixed header title from string
 * resources, then lets the header binding run its own pending work. Storing a view model marks no
 * dirty bit, so it does not by itself schedule a rebind.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.RightHandSideRadioButton;

import care.consumption.viewmodel.ConsumptionOptionViewModel;
import app.ui.binding2.BottomsheetHeaderBinding;

public class ActivationOptionsBinding extends ConsumptionOptionDetailBottomSheetBinding {

    /**
     * Declares one included layout, bottomsheet_header, placed in binding slot 1 inside the root
     * in slot 0; the size 6 matches the total slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x2 is ever set here; the initial -1 marks everything dirty until invalidateAll
     * replaces it.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"bottomsheet_header"}, new int[]{1}, new int[]{
                R.layout.bottomsheet_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_activation, 2);
        sViewsWithIds.put(R.id.rg_activation_now, 3);
        sViewsWithIds.put(R.id.rg_activation_next_billing, 4);
        sViewsWithIds.put(R.id.bt_validation, 5);
    }

    private final BottomsheetHeaderBinding bottomsheetHeader;


    public ActivationOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private ActivationOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (LinearLayout) bindings[0]
                , (RadioGroup) bindings[2]
                , (RightHandSideRadioButton) bindings[4]
                , (RightHandSideRadioButton) bindings[3]
        );
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate this view, so it does not stay on the
        // view.
        this.lMenuBottomsheet.setTag(null);
        this.bottomsheetHeader = (BottomsheetHeaderBinding) bindings[1];
        // Registers the header as a child binding of this one.
        setContainedBinding(this.bottomsheetHeader);
        setRootTag(root);
        // Replaces the -1 from above with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so a full rebind also refreshes the included layout.
        bottomsheetHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding has dirty bits or the header still has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomsheetHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 66 is accepted; any other id returns false so the caller knows it was
        // not applied here.
        if (66 == variableId) {
            setViewModel((ConsumptionOptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConsumptionOptionViewModel ViewModel) {
        // The value is only stored; a change becomes visible on the next rebind triggered some
        // other way.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down so the header observes with the same lifecycle.
        bottomsheetHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock: bits set by another thread after this point stay for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 is only set by invalidateAll, so the header text is bound on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.bottomsheetHeader.setHeader(this.getRoot().getResources().getString(R.string.consumption_option_activation));
        }
        // Runs after setHeader so the new title is applied to the header views in the same pass.
        executeBindingsOn(bottomsheetHeader);
    }
}
