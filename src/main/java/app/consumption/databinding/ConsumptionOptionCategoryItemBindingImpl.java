/*
 * Writes a category string into a row's name text on the next binding pass, using a bit set to
 * track what changed. setCategory stores the value, sets bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the object's lock
 * and updates the text when either bit is set. An empty category shows a string resource instead,
 * while a null one sets null text.
 */
package app.consumption.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orange.myorange.ocd.R;

public class ConsumptionOptionCategoryItemBindingImpl extends ConsumptionOptionCategoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the chevron is found by id. mapBindings fills a three-slot array, and the
        // constructor reads slot 0 for the root container and slot 1 for the name text.
        sViewsWithIds.put(R.id.iv_chevron, 2);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, which
     * still makes the first pass bind the text.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ConsumptionOptionCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConsumptionOptionCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.lConsumptionOptionCategoryItem.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because 0x2
                // alone passes the 0x3 test in executeBindings.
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
        // 12 is the variable id this binding answers for the category, the same id setCategory
        // reports through notifyPropertyChanged. Any other id returns false.
        if (12 == variableId) {
            setCategory((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable java.lang.String Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing the flags under the lock means a setCategory that arrives
        // mid-pass sets a fresh bit and schedules another pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryText = null;
        java.lang.String category = mCategory;
        boolean categoryIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (category != null) {
                    // read category.isEmpty()
                    categoryIsEmpty = category.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryIsEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: "" makes categoryIsEmpty true and shows the
                // consumption_options_categories_other text, and "Data" is shown as it is. For
                // null, isEmpty is skipped, the flag stays false, and null text is set.
                if(categoryIsEmpty) {
                        // read category.isEmpty() ? @string/consumption_options_categories_other
                        categoryText = tvName.getResources().getString(R.string.consumption_options_categories_other);
                    }
                    else {
                        // read category.isEmpty() ? @string/consumption_options_categories_other : category
                        categoryText = category;
                    }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, categoryText);
        }
    }
}
