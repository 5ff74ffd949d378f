/*
 * Concrete binding for the link buttons: each setter stores its value, sets a dirty bit and
 * requests a rebind, and executeBindings turns the pending bits into button text and visibility.
 * The link name becomes the label of both buttons, or a default string when it is null. The
 * outlined flag shows exactly one of the two buttons. Dirty bits are shared with setter callers
 * and are read or changed only under synchronized(this).
 */
package ace.catalog.item.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orange.myorange.ocd.R;

import app.ui.binding.ViewVisibilityKt;

public class AceCatalogItemLinkBindingImpl extends AceCatalogItemLinkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public AceCatalogItemLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AceCatalogItemLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 frame, 1 full button, 2 outlined button; there are no observable local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.btActionFull.setTag(null);
        this.btActionOutlined.setTag(null);
        this.lCatalogItemLink.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x6 masks, so a full invalidation refreshes both the
                // text and the visibility.
                mDirtyFlags = 0x4L;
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
        // Ids 36 and 43 match the ids the two setters announce; unknown ids return false.
        if (36 == variableId) {
            setIsOutlined((Boolean) variable);
        }
        else if (43 == variableId) {
            setLinkName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOutlined(@Nullable Boolean IsOutlined) {
        this.mIsOutlined = IsOutlined;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setLinkName(@Nullable String LinkName) {
        this.mLinkName = LinkName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together, so setter calls made during a pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fullButtonText = null;
        java.lang.String outlinedButtonText = null;
        java.lang.Boolean isOutlined = mIsOutlined;
        java.lang.String linkName = mLinkName;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsOutlinedBoolean = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxNotIsOutlinedBoolean = false;
        boolean displayLinkNameStringLinkNameBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null flag leaves the unboxed value false, so its negation is true and the full
                // button is shown.
                if (isOutlined != null) {
                    // read ViewDataBinding.safeUnbox(isOutlined)
                    androidXDatabindingViewDataBindingSafeUnboxIsOutlinedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isOutlined);
                }


                // read ViewDataBinding.safeUnbox((!ViewDataBinding.safeUnbox(isOutlined)))
                androidXDatabindingViewDataBindingSafeUnboxNotIsOutlinedBoolean = androidx.databinding.ViewDataBinding.safeUnbox((!androidXDatabindingViewDataBindingSafeUnboxIsOutlinedBoolean));
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read linkName != null
                displayLinkNameStringLinkNameBoolean = (linkName) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(displayLinkNameStringLinkNameBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read linkName != null ? linkName : @string/ace_catalog_item_default_button
                outlinedButtonText = ((displayLinkNameStringLinkNameBoolean) ? (linkName) : (btActionOutlined.getResources().getString(R.string.ace_catalog_item_default_button)));

                // read linkName != null ? linkName : @string/ace_catalog_item_default_button
                fullButtonText = ((displayLinkNameStringLinkNameBoolean) ? (linkName) : (btActionFull.getResources().getString(R.string.ace_catalog_item_default_button)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btActionFull, fullButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btActionOutlined, outlinedButtonText);
        }
        // The two visibility values are negations of each other, so exactly one button is visible:
        // the outlined one when the flag is TRUE, the full one when it is FALSE or null.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewVisibilityKt.setVisible(this.btActionFull, androidXDatabindingViewDataBindingSafeUnboxNotIsOutlinedBoolean);
            ViewVisibilityKt.setVisible(this.btActionOutlined, androidXDatabindingViewDataBindingSafeUnboxIsOutlinedBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: isOutlined
        0x2L: linkName
        0x4L: invalidate all
        0x8L / 0x20L and 0x10L / 0x40L: linkName null / not null
    flag mapping end*/
}
