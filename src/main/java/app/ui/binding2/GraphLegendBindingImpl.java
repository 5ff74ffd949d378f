/*
 * Concrete binding for the graph legend: a disc tinted with a colour, and a title text. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * clears the bits under the lock and updates only the views whose bits are set. Bit 4, from
 * invalidateAll, is in both masks, so a full invalidation updates both views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ImageViewKt;

public class GraphLegendBindingImpl extends GraphLegendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 is the title, bit 2 the disc colour and bit 4 a full invalidation. Zero means nothing
     * is pending.
     */
    private long mDirtyFlags;

    public GraphLegendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, none found by id: all three come from the views the layout tags for
        // binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GraphLegendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Every bit is set while the binding is built; invalidateAll below narrows the flags to 4
        // and schedules the first bind.
        this.mDirtyFlags = -1;
        this.ivLegendDisc.setTag(null);
        this.lGraphLegend.setTag(null);
        this.tvLegendTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 41 is the title and id 15 the disc colour; any other id returns false. The colour is
        // unboxed with intValue, so a null value throws NullPointerException.
        if (41 == variableId) {
            setLegendTitle((String) variable);
        } else if (15 != variableId) {
            return false;
        } else {
            setDiscColor(((Integer) variable).intValue());
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDiscColor(int discColor) {
        this.mDiscColor = discColor;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLegendTitle(String legendTitle) {
        this.mLegendTitle = legendTitle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a setter that runs during the
            // update from being lost: its bit waits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String legendTitle = this.mLegendTitle;
        int discColor = this.mDiscColor;
        // 5 is the title bit or 4, and 6 is the colour bit or 4. Example: after only setDiscColor
        // the flags are 2, so 2 & 6 tints the disc while 2 & 5 is 0 and the title stays as it was.
        long titleFlags = 5 & dirtyFlags;
        if ((dirtyFlags & 6) != 0) {
            ImageViewKt.setTint(this.ivLegendDisc, discColor);
        }
        if (titleFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLegendTitle, legendTitle);
        }
    }
}
