/*
 * Binds four string properties of a catalog card (title, subtitle, background image URL and
 * illustration URL) to the views of the inflated card layout. Each setter stores its value, sets
 * one dirty bit and schedules a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose bits are set. A full rebind, which the constructor requests through
 * invalidateAll, updates every view and also animates the background into view.
 */
package ace.catalog.item.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ImageViewKt;
import app.ui.binding.ViewVisibilityKt;
import com.orange.myorange.ocd.R;

public class CatalogCardBinding extends DashboardCardAceItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the id of the card's inner ConstraintLayout, which has no binding expression, to slot 6
     * of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bitmask of pending view updates; every read and write of it happens under this object's
     * lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.l_ace_card, 6);
    }

    public CatalogCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 7-slot array from the view tree, and the private constructor casts
        // each slot to its card view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    // ace.catalog.item.binding.DashboardCardAceItemBinding, androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a setter called while the
            // views are being updated sets a fresh bit for the next pass and its change is not
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String catalogIllustrationUrl = this.mCatalogIllustrationUrl;
        String catalogSubtitle = this.mCatalogSubtitle;
        String cardBackgroundUrl = this.mCardBackgroundUrl;
        String catalogTitle = this.mCatalogTitle;
        boolean hasIllustration = false;
        // Dirty bits: 1 illustration, 2 subtitle, 4 background, 8 title, 16 full rebind
        long illustrationFlags = dirtyFlags & 17;
        if (illustrationFlags != 0) {
            hasIllustration = catalogIllustrationUrl != null;
        }
        // Only a full rebind animates the background visible; a later background URL change
        // reloads the image without animating it again.
        if ((16 & dirtyFlags) != 0) {
            ViewVisibilityKt.setVisibleAnimated(this.ivCardBackground, true);
        }
        if ((20 & dirtyFlags) != 0) {
            ImageView imageView = this.ivCardBackground;
            ImageViewKt.loadImage(imageView, cardBackgroundUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.selector_black_gradient_bg));
        }
        if (illustrationFlags != 0) {
            ImageViewKt.loadImage(this.ivIllustration, catalogIllustrationUrl, null);
            // The illustration container is shown only when the URL is non-null.
            ViewVisibilityKt.setVisible(this.lIllustration, hasIllustration);
        }
        if ((dirtyFlags & 18) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, catalogSubtitle);
        }
        if ((24 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, catalogTitle);
        }
    }

    @Override
    // ace.catalog.item.binding.DashboardCardAceItemBinding, androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    // ace.catalog.item.binding.DashboardCardAceItemBinding, androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 is enough, because that bit alone makes every branch in executeBindings
            // run.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing observable is bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    // ace.catalog.item.binding.DashboardCardAceItemBinding
    public void setCardBackgroundUrl(String str) {
        // Each setter writes its field, sets its bit, then notifies its property id (here 6), and
        // setVariable routes the same ids to these setters.
        this.mCardBackgroundUrl = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    // ace.catalog.item.binding.DashboardCardAceItemBinding
    public void setCatalogIllustrationUrl(String str) {
        this.mCatalogIllustrationUrl = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    // ace.catalog.item.binding.DashboardCardAceItemBinding
    public void setCatalogSubtitle(String str) {
        this.mCatalogSubtitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    // ace.catalog.item.binding.DashboardCardAceItemBinding
    public void setCatalogTitle(String str) {
        this.mCatalogTitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    // ace.catalog.item.binding.DashboardCardAceItemBinding, androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Ids 8, 10, 6 and 11 map to the illustration, subtitle, background and title setters, and
        // any other id returns false. The value is cast to String, so any other type throws
        // ClassCastException.
        if (8 == variableId) {
            setCatalogIllustrationUrl((String) obj);
            return true;
        } else if (10 == variableId) {
            setCatalogSubtitle((String) obj);
            return true;
        } else if (6 == variableId) {
            setCardBackgroundUrl((String) obj);
            return true;
        } else if (11 != variableId) {
            return false;
        } else {
            setCatalogTitle((String) obj);
            return true;
        }
    }

    private CatalogCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CardView) bindings[0], (ImageView) bindings[1], (ImageView) bindings[5], (ConstraintLayout) bindings[6], (FrameLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        // -1 sets every bit until invalidateAll below narrows the flags to 16.
        this.mDirtyFlags = -1;
        this.cvCard.setTag(null);
        this.ivCardBackground.setTag(null);
        this.ivIllustration.setTag(null);
        this.lIllustration.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
