/*
 * Binds three values (a header title, a top margin and a divider flag) onto a list header made of
 * a divider view, a ConstraintLayout root and a title TextView. Each setter stores its value, ORs
 * one bit into mDirtyFlags, notifies observers and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and pushes to the views only the values whose own bit, or
 * the invalidate-all bit, is set. setVariable routes values by variable id to the same setters.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewVisibilityKt;

public class ListHeaderBindingImpl extends ListHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of view slots that mapBindings fills; the private constructor reads
        // them at indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the three bound views, and then setRootTag stores this binding on
        // the root.
        this.divider.setTag(null);
        this.lListHeader.setTag(null);
        this.tvHeaderTitle.setTag(null);
        setRootTag(root);
        // Setting the invalidate-all bit makes the first executeBindings apply all three values,
        // even those that are still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including invalidate-all alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // A value of the wrong type fails at its cast with ClassCastException. An unmatched id
            // leaves every field untouched and returns false, so the caller can tell that this
            // binding has no such variable.
            if (23 == variableId) {
                setHeaderTitle((String) variable);
            }
            else if (47 == variableId) {
                setMarginTop((java.lang.Integer) variable);
            }
            else if (67 == variableId) {
                setWithDivider((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHeaderTitle(@Nullable java.lang.String HeaderTitle) {
        this.mHeaderTitle = HeaderTitle;
        synchronized(this) {
            // ORing keeps bits from other setters whose values have not been bound yet, so two
            // setters called before one rebind are both applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // Only schedules the rebind; the views change when executeBindings runs, not here.
        super.requestRebind();
    }
    @Override
    public void setMarginTop(@Nullable java.lang.Integer MarginTop) {
        this.mMarginTop = MarginTop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setWithDivider(@Nullable java.lang.Boolean WithDivider) {
        this.mWithDivider = WithDivider;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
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
            // Copying and clearing in one locked step means a setter called during binding sets a
            // fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 headerTitle, 0x2 marginTop, 0x4 withDivider, 0x8 invalidate all
        java.lang.String headerTitle = mHeaderTitle;
        java.lang.Integer marginTop = mMarginTop;
        java.lang.Boolean withDivider = mWithDivider;
        int javaLangIntegerMarginTop3 = 0;
        boolean ivListHeaderDividerAndroidBooleanFalseWithDividerJavaLangBooleanFalse = false;
        java.lang.Boolean withDivider1 = null;
        java.lang.Integer marginTop1 = null;

        // 0xa is marginTop (0x2) or invalidate-all (0x8). For example, after only setWithDivider
        // the flags are 0x4, 0x4 & 0xa is 0, and the margin is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {
                marginTop1 = marginTop;
                // A null margin unboxes to 0, so the top margin is set to 0.
                javaLangIntegerMarginTop3 = androidx.databinding.ViewDataBinding.safeUnbox(marginTop1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                withDivider1 = withDivider;
                // A null divider flag unboxes to false, so the divider is hidden.
                ivListHeaderDividerAndroidBooleanFalseWithDividerJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(withDivider1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewVisibilityKt.setVisible(this.divider, ivListHeaderDividerAndroidBooleanFalseWithDividerJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewVisibilityKt.setMarginTop(this.lListHeader, javaLangIntegerMarginTop3);
        }
        // 0x9 is headerTitle (0x1) or invalidate-all (0x8); a null title is passed to setText
        // unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderTitle, headerTitle);
        }
    }
}
