/*
 * Binds six chip values onto the chip's views through a seven-bit dirty mask. Each setter stores
 * its value, sets its own bit (0x1 through 0x20), reports its variable id and requests a rebind,
 * while invalidateAll sets 0x40 to force every view to update. executeBindings takes a snapshot of
 * the mask and clears it under the lock, then updates only the views whose bit, or 0x40, is set.
 * The main text goes to two TextViews, and isMainTextBold decides which one is shown. The
 * secondary text, its visibility, the icon and the icon's content description are each updated on
 * their own bits.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

@SuppressWarnings("unchecked")
public class ChipBindingImpl extends BigChipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // l_chip_main_text has an id but no bound expression, so mapBindings places it at index 5,
        // after the views at indices 0 to 4.
        sViewsWithIds.put(R.id.l_chip_main_text, 5);
    }
    /**
     * Both private TextViews receive mainText; executeBindings passes complementary visibility
     * flags to them.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the five views read by this binding plus the id-only main text container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.ivChipIcon.setTag(null);
        this.lBigChip.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvChipSecondaryText.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x40 so the first executeBindings pass writes every view, including any
        // null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Dispatches on the variable id to the matching setter, and an unknown id returns false.
        // Each cast throws ClassCastException if variable has the wrong type for its id.
        if (33 == variableId) {
            setIsMainTextBold((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (25 == variableId) {
            setIconContentDescription((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setSecondaryTextVisibleIf((java.lang.Boolean) variable);
        }
        else if (56 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else if (45 == variableId) {
            setMainText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMainTextBold(@Nullable java.lang.Boolean IsMainTextBold) {
        this.mIsMainTextBold = IsMainTextBold;
        synchronized(this) {
            // Bits are OR-ed in, so several setters called before the next pass add up. For
            // example, setIcon followed by setMainText leaves 0x22, and executeBindings then
            // updates both the icon and the two main TextViews.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setIconContentDescription(@Nullable java.lang.String IconContentDescription) {
        this.mIconContentDescription = IconContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setSecondaryTextVisibleIf(@Nullable java.lang.Boolean SecondaryTextVisibleIf) {
        this.mSecondaryTextVisibleIf = SecondaryTextVisibleIf;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
        this.mSecondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setMainText(@Nullable java.lang.String MainText) {
        this.mMainText = MainText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the same lock as the read means a setter that runs during
            // this pass leaves its bit set for the next pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMainTextBold = mIsMainTextBold;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String iconContentDescription = mIconContentDescription;
        java.lang.Boolean secondaryTextVisibleIf = mSecondaryTextVisibleIf;
        java.lang.String secondaryText = mSecondaryText;
        java.lang.String mainText = mMainText;

        // These hold defaults when their bits are clear. Each is read only inside blocks guarded
        // by the same mask that assigns it.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMainTextBoolean0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSecondaryTextVisibleIf = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMainTextBoolean1 = false;

        // safeUnbox turns a null Boolean into false, so a null isMainTextBold produces the same
        // flags as false.
        if ((dirtyFlags & 0x41L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isMainTextBold)
                    androidxDatabindingViewDataBindingSafeUnboxIsMainTextBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isMainTextBold);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(isMainTextBold)
                    androidxDatabindingViewDataBindingSafeUnboxIsMainTextBoolean1 = !androidxDatabindingViewDataBindingSafeUnboxIsMainTextBoolean0;
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(secondaryTextVisibleIf)
                androidxDatabindingViewDataBindingSafeUnboxSecondaryTextVisibleIf = androidx.databinding.ViewDataBinding.safeUnbox(secondaryTextVisibleIf);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.ivChipIcon.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The content description is set only when getBuildSdkInt() returns at least 4.
            if (getBuildSdkInt() >= 4) {
                this.ivChipIcon.setContentDescription(iconContentDescription);
            }
        }
        // 0x60 is the mainText bit (0x20) plus the full-invalidate bit. Both TextViews always get
        // the same text, so changing isMainTextBold later needs no text update.
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mainText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mainText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // mboundView2 gets the unboxed flag and mboundView3 gets its negation. For example,
            // true gives (true, false), and false or null gives (false, true).
            app.ui.binding.ViewVisibilityKt.setVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxIsMainTextBoolean0);
            app.ui.binding.ViewVisibilityKt.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxIsMainTextBoolean1);
        }
        // The secondary text and its visibility use separate bits (0x10 and 0x8), so changing one
        // does not rewrite the other.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChipSecondaryText, secondaryText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            app.ui.binding.ViewVisibilityKt.setVisible(this.tvChipSecondaryText, androidxDatabindingViewDataBindingSafeUnboxSecondaryTextVisibleIf);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isMainTextBold
        flag 1 (0x2L): icon
        flag 2 (0x4L): iconContentDescription
        flag 3 (0x8L): secondaryTextVisibleIf
        flag 4 (0x10L): secondaryText
        flag 5 (0x20L): mainText
        flag 6 (0x40L): null
    flag mapping end*/
}
