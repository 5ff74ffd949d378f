/*
 * Binds the option header: it writes the option's name into tvName and passes the same option to
 * the included option_value_layout binding. setOption raises bit 0x1 and requests a rebind.
 * invalidateAll raises 0x2 and invalidates the child as well. executeBindings acts on either bit,
 * then runs the child's own pending bindings. With zero local fields, nothing observable is
 * tracked, so only setOption and invalidateAll cause updates.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.domain.Option;

public class OptionHeaderBindingImpl extends OptionHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // One include, option_value_layout, sits in slot 2 under the root in slot 0; there are 3
        // slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"option_value_layout"}, new int[]{2}, new int[]{
                R.layout.option_value_layout});
        // No view needs an id lookup; the root and name views are located without ids.
        sViewsWithIds = null;
    }

    private final OptionValueLayoutBinding optionValue;


    public OptionHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private OptionHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // The initial -1 marks everything dirty until invalidateAll replaces it with 0x2.
        this.mDirtyFlags = -1L;
        this.lOptionHeader.setTag(null);
        this.optionValue = (OptionValueLayoutBinding) bindings[2];
        // Makes the value layout a child binding of this one.
        setContainedBinding(this.optionValue);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the value layout.
        optionValue.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the child still has work to do.
        if (optionValue.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted; other ids return false.
        if (50 == variableId) {
            setOption((Option) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOption(@Nullable Option Option) {
        this.mOption = Option;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x3 mask in executeBindings, so the name and the child are
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the child observes with the same lifecycle.
        optionValue.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read-and-clear under the lock so bits set during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String optionName = null;
        Option option = mOption;

        // 0x1: option changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // A null option leaves optionName null, and that null is what gets passed to the name
            // view.
            if (option != null) {
                optionName = option.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The child receives the option even when it is null; its own setter decides what to
            // rebind.
            this.optionValue.setOption(option);
            TextViewBindingAdapter.setText(this.tvName, optionName);
        }
        // Runs after setOption so the child applies the new option in the same pass.
        executeBindingsOn(optionValue);
    }
}
