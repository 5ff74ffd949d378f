/*
 * Concrete binding for rich_card_view with no variables or expressions; it only locates the eleven
 * views and tracks whether a rebind is pending. mapBindings fills an array indexed by the id
 * table, the private constructor hands those slots to the parent in field order, and then a first
 * rebind is requested.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class RichCardViewBindingImpl extends RichCardViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot in the array mapBindings fills; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Slots 1 to 10 follow the order below, which the private constructor depends on by index.
        sViewsWithIds.put(R.id.rich_card_image_container, 1);
        sViewsWithIds.put(R.id.rich_card_image, 2);
        sViewsWithIds.put(R.id.rich_card_title, 3);
        sViewsWithIds.put(R.id.rich_card_description, 4);
        sViewsWithIds.put(R.id.rich_card_button_1_divider, 5);
        sViewsWithIds.put(R.id.rich_card_button_1, 6);
        sViewsWithIds.put(R.id.rich_card_button_2_divider, 7);
        sViewsWithIds.put(R.id.rich_card_button_2, 8);
        sViewsWithIds.put(R.id.rich_card_button_3_divider, 9);
        sViewsWithIds.put(R.id.rich_card_button_3, 10);
    }

    public RichCardViewBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 11 slots: the root plus the ten id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a rebind only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Scheduling happens outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    private RichCardViewBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are reordered into the parent's alphabetical order: slot 6 (rich_card_button_1)
        // comes first, and slot 0, the root, becomes richCardContainer.
        super(dataBindingComponent, view, 0, (Button) objArr[6], (View) objArr[5], (Button) objArr[8], (View) objArr[7], (Button) objArr[10], (View) objArr[9], (LinearLayout) objArr[0], (TextView) objArr[4], (ImageView) objArr[2], (FrameLayout) objArr[1], (TextView) objArr[3]);
        // Starts dirty; invalidateAll then sets the flag to 1 and requests a rebind, so a rebind
        // is pending from construction.
        this.mDirtyFlags = -1;
        // Clears the root's data-binding layout tag before setRootTag tags it with this binding.
        this.richCardContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
