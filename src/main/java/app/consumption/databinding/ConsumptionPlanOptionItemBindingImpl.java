/*
 * Concrete binding for a plan option row. It fills the name and short description from an Option,
 * hides the description when it is blank, and forwards the same Option to the included value
 * layout. Changes are tracked in a bit mask guarded by the instance lock: setOption marks a bit
 * and schedules a rebind, and executeBindings snapshots the mask, updates the row's views, then
 * runs the nested binding. Invalidation, pending checks and the lifecycle owner are all passed on
 * to the nested binding.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.universe.care.domain.Option;

public class ConsumptionPlanOptionItemBindingImpl extends ConsumptionPlanOptionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. The include entry says the root in slot 0 contains one
        // option_value_layout, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"option_value_layout"}, new int[] {3}, new int[] {R.layout.option_value_layout});
        sViewsWithIds = new SparseIntArray();
        // The chevron has an id but no binding tag, so it is found by id and put in slot 4.
        sViewsWithIds.put(R.id.iv_chevron, 4);
    }

    /**
     * Bit 0x1 marks a change reported by the nested lValue, 0x2 a new option and 0x4 a full
     * refresh. The starting value of -1 sets every bit until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ConsumptionPlanOptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConsumptionPlanOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the nested lValue binding is observed as local field 0, which
        // onFieldChange routes to onChangeLValue.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (OptionValueLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.lOptionItem.setTag(null);
        // Makes lValue a child of this binding, so this binding drives its rebinds.
        setContainedBinding(this.lValue);
        this.tvName.setTag(null);
        this.tvShortDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding gets its own full refresh, so one pass refreshes both layouts.
        lValue.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind pending in the nested layout counts as pending for this row too.
        if (lValue.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lValue.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setOption((Option) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable Option Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLValue((OptionValueLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLValue(OptionValueLayoutBinding LValue, int fieldId) {
        // Only field id 0, a whole-object change on the child, sets 0x1 and reports the change as
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String optionShortDescriptionVoid = null;
        com.orange.omnis.universe.care.domain.Option option = mOption;
        java.lang.String javaLangStringTrim = null;
        java.lang.String optionName = null;
        boolean booleanOptionShortDescriptionNull$true = false;
        java.lang.String optionShortDescription = null;
        boolean javaLangStringTrimIsEmpty = false;

        // 0x6 means the option changed or a full refresh is due. Each read below is null-guarded,
        // so a null option leaves the name and description null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (option != null) {
                    // read option.shortDescription
                    optionShortDescription = option.getShortDescription();
                    // read option.name
                    optionName = option.getName();
                }


                if (optionShortDescription != null) {
                    // read option.shortDescription.trim()
                    javaLangStringTrim = optionShortDescription.trim();
                }


                // Worked cases: "  " trims to "", isEmpty is true and the description is hidden;
                // "Calls" stays visible; a null description never reaches isEmpty, so that stays
                // false and the view is still shown with null text.
                if (javaLangStringTrim != null) {
                    // read option.shortDescription.trim().isEmpty()
                    javaLangStringTrimIsEmpty = javaLangStringTrim.isEmpty();
                }


                // the short description is hidden only when it is blank
                booleanOptionShortDescriptionNull$true = !javaLangStringTrimIsEmpty;

            optionShortDescriptionVoid = optionShortDescription;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.lValue.setOption(option);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, optionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShortDesc, optionShortDescriptionVoid);
            app.ui.binding.ViewVisibilityKt.setVisible(this.tvShortDesc, booleanOptionShortDescriptionNull$true);
        }
        // Runs after the option has been handed to lValue above, so the included layout binds the
        // same Option in this same pass.
        executeBindingsOn(lValue);
    }
}
