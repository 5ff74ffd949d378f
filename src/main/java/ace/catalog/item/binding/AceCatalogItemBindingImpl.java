/*
 * Concrete binding for the catalog row: setters store a value, set a dirty bit and request a
 * rebind, and executeBindings later reads the bits and pushes only the affected values into the
 * views. The catalog item supplies the title shown in two text views and the icon URL. The
 * background flag decides which of those two texts is visible, and whether the chevron and the
 * fallback icon are tinted white or in their normal colours. Dirty bits are shared between setter
 * callers and the binding pass, and they are only read or changed inside synchronized(this).
 */
package ace.catalog.item.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orange.myorange.ocd.R;

import ace.model.AceApplication;
import ace.model.AceArticle;
import ace.model.AceItem;
import ace.model.AceWebLink;

import app.ui.binding.ImageViewKt;
import app.ui.binding.ViewVisibilityKt;

public class AceCatalogItemBindingImpl extends AceCatalogItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression are located by id; l_menu_icon goes into slot 5 of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.l_menu_icon, 5);
    }

    public AceCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each view field handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: 0 row layout, 1 icon, 2 name, 3 white name, 4 chevron, 5 menu icon; there are
     * zero observable local fields, and onFieldChange never reacts.
     */
    private AceCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivChevron.setTag(null);
        this.ivIcon.setTag(null);
        this.lAceCatalogItem.setTag(null);
        this.tvItemName.setTag(null);
        this.tvItemNameWhite.setTag(null);
        setRootTag(root);
        // The first invalidateAll replaces the all-ones starting value with the invalidate-all
        // bit, which still passes every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because it intersects 0x7, 0x6 and 0x5, so the next pass
                // refreshes every view.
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
        // Ids 9 and 20 are the ones the setters report through notifyPropertyChanged; any other id
        // returns false, which tells the caller the variable does not belong to this layout.
        if (9 == variableId) {
            setCatalogItem((AceItem) variable);
        }
        else if (20 == variableId) {
            setHasBackground((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item and sets 0x1; no view changes here, only when the requested rebind runs
     * executeBindings.
     */
    @Override
    public void setCatalogItem(@Nullable AceItem CatalogItem) {
        this.mCatalogItem = CatalogItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setHasBackground(@Nullable Boolean HasBackground) {
        this.mHasBackground = HasBackground;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a setter called while bindings run
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidXDatabindingViewDataBindingSafeUnboxHasBackgroundBoolean0 = false;
        java.lang.String catalogItemTitle = null;
        AceItem catalogItem = mCatalogItem;
        int androidXDatabindingViewDataBindingGetColorFromResourceHasBackgroundBooleanR = 0;
        java.lang.Boolean hasBackground = mHasBackground;
        boolean androidXDatabindingViewDataBindingSafeUnboxHasBackgroundBoolean = false;
        Drawable iconDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // The title is read only when the item bit or the invalidate-all bit is set. After
                // a change to hasBackground alone it stays null, but the text section is skipped
                // then, so the shown title is kept.
                if ((dirtyFlags & 0x5L) != 0 && catalogItem != null) {
                    // read catalogItem.title
                    catalogItemTitle = catalogItem.getTitle();
                }


                // read ViewDataBinding.safeUnbox(hasBackground)
                androidXDatabindingViewDataBindingSafeUnboxHasBackgroundBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasBackground);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxHasBackgroundBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Example: hasBackground TRUE gives a white chevron, hides tvItemName and shows
                // tvItemNameWhite; FALSE or null gives the chevron colour and the opposite
                // visibility.
                if((dirtyFlags & 0x6L) != 0) {

                        // read ViewDataBinding.getColorFromResource(ivChevron, ViewDataBinding.safeUnbox(hasBackground) ? R.color.white : R.color.chevron)
                        androidXDatabindingViewDataBindingGetColorFromResourceHasBackgroundBooleanR = androidx.databinding.ViewDataBinding.getColorFromResource(this.ivChevron, ((androidXDatabindingViewDataBindingSafeUnboxHasBackgroundBoolean) ? (R.color.white) : (R.color.chevron)));

                        // read ViewDataBinding.safeUnbox((!ViewDataBinding.safeUnbox(hasBackground)))
                        androidXDatabindingViewDataBindingSafeUnboxHasBackgroundBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox((!androidXDatabindingViewDataBindingSafeUnboxHasBackgroundBoolean));
                }
        }
        // Exactly one of the two title views is visible, because their flags are negations of each
        // other.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewKt.setTint(this.ivChevron, androidXDatabindingViewDataBindingGetColorFromResourceHasBackgroundBooleanR);
            ViewVisibilityKt.setVisible(this.tvItemName, androidXDatabindingViewDataBindingSafeUnboxHasBackgroundBoolean0);
            ViewVisibilityKt.setVisible(this.tvItemNameWhite, androidXDatabindingViewDataBindingSafeUnboxHasBackgroundBoolean);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // link-like items get the link icon, all others the package icon; the tint follows the background
            int iconResId = (catalogItem instanceof AceArticle || catalogItem instanceof AceWebLink
                    || catalogItem instanceof AceApplication) ? R.drawable.ic_link : R.drawable.ic_package_services;
            int iconTintResId = androidXDatabindingViewDataBindingSafeUnboxHasBackgroundBoolean ? R.color.white : R.color.icon;
            Context context = this.ivIcon.getContext();
            Object contextCompatLock = androidx.core.content.ContextCompat.class;
            // mutate gives this view its own drawable state, so the tint does not recolour other
            // drawables loaded from the same resource.
            Drawable iconSource = context.getDrawable(iconResId);
            if (iconSource != null) {
                iconDrawable = iconSource.mutate();
            }
            if (iconDrawable != null) {
                iconDrawable.setTint(androidx.core.content.ContextCompat.getColor(this.ivIcon.getContext(), iconTintResId));
            }
            // With an item, loadImage receives the icon URL together with the tinted local
            // drawable; without one, the local drawable is shown directly. Example: a null item
            // with no background shows ic_package_services tinted with the icon colour.
            if (catalogItem != null) {
                ImageViewKt.loadImage(this.ivIcon, catalogItem.getIconUrl(), iconDrawable);
            } else {
                this.ivIcon.setImageDrawable(iconDrawable);
            }
        }
        // Both title views get the same text; only the visibility section decides which one is
        // seen.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, catalogItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNameWhite, catalogItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: catalogItem
        0x2L: hasBackground
        0x4L: invalidate all
        0x8L / 0x10L: hasBackground false / true
    flag mapping end*/
}
