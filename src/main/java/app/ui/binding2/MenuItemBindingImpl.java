/*
 * Binds a MenuFeature to a menu row. The item's loading LiveData drives the name colour, the icon
 * tint, the chevron and the custom badge icon, while the title, icon, badge image and row height
 * come from the item's plain getters. setMenuItem stores the item. The LiveData is observed in
 * local slot 0, and its changes arrive through onFieldChange, which sets a dirty bit so the next
 * executeBindings refreshes the LiveData-driven views. Every view update happens in
 * executeBindings, which reads and clears mDirtyFlags under the lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.ImageViewKt;
import app.ui.binding.ViewVisibilityKt;
import app.ui.components.menu.MenuFeature;

import com.orange.myorange.ocd.R;

public class MenuItemBindingImpl extends MenuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public MenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, which the private constructor reads below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives this binding one observed slot, 0, used for the item's
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.orange.omnis.ui.component.IconLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivChevron.setTag(null);
        this.ivCustom.setTag(null);
        this.lMenuIcon.setTag(null);
        this.root.setTag(null);
        this.tvMenuInfo.setTag(null);
        this.tvMenuName.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is invalidate-all; it passes both the 0x7 and the 0x6 masks, so every view
                // is set on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (48 == variableId) {
                setMenuItem((MenuFeature) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMenuItem(@Nullable MenuFeature MenuItem) {
        this.mMenuItem = MenuItem;
        synchronized(this) {
            // 0x2 marks a new item; it also passes both masks, so the item's plain getters and the
            // LiveData value are read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItemIsDisabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuItemIsDisabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MenuItemIsDisabled, int fieldId) {
        // A change to the LiveData value arrives with fieldId 0; returning true makes the library
        // schedule executeBindings with 0x1 set.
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
        // dirty bits: 0x1 menuItem.isDisabled, 0x2 menuItem, 0x4 invalidate all
        MenuFeature menuItem = mMenuItem;
        boolean menuItemBadgeJavaLangObjectNull = false;
        boolean menuItemIsDisabledValue = false;
        int tvMenuNameTextColor = 0;
        int lMenuIconTint = 0;
        boolean menuItemIsEnabled = false;
        int menuItemBadgeValue = 0;
        int menuItemTitleRes = 0;
        int menuItemIconRes = 0;
        float rootHeight = 0.0F;

        // 0x7 is any of the three bits, so this block runs for a LiveData change, a new item or
        // invalidate-all.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<java.lang.Boolean> menuItemIsDisabled = null;
            java.lang.Boolean menuItemIsDisabledGetValue = null;
            java.lang.Integer menuItemBadge = null;
            if (menuItem != null) {
                // With a null item, both the LiveData and the badge stay null. The row then takes
                // the enabled look, the badge image id becomes 0 and the title, icon and height
                // values stay 0.
                menuItemIsDisabled = menuItem.getLoading();
                menuItemBadge = menuItem.getBadge();
            }
            // Moves the slot 0 observer to the current item's LiveData, so a replaced item stops
            // driving this row and the new one starts. A null LiveData leaves the slot unobserved.
            updateLiveDataRegistration(0, menuItemIsDisabled);
            if (menuItemIsDisabled != null) {
                menuItemIsDisabledGetValue = menuItemIsDisabled.getValue();
            }
            menuItemBadgeJavaLangObjectNull = menuItemBadge != null;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= menuItemBadgeJavaLangObjectNull ? 0x40L : 0x20L;
            }
            // A null or unset LiveData value unboxes to false, which gives the enabled look.
            menuItemIsDisabledValue = ViewDataBinding.safeUnbox(menuItemIsDisabledGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (menuItemIsDisabledValue) {
                    dirtyFlags |= 0x100L | 0x400L;
                }
                else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
            }
            // True selects text_disabled and false selects icon; the tint below makes the same
            // choice for the icon layout.
            tvMenuNameTextColor = menuItemIsDisabledValue
                    ? ViewDataBinding.getColorFromResource(this.tvMenuName, R.color.text_disabled)
                    : ViewDataBinding.getColorFromResource(this.tvMenuName, R.color.icon);
            lMenuIconTint = menuItemIsDisabledValue
                    ? ViewDataBinding.getColorFromResource(this.lMenuIcon, R.color.text_disabled)
                    : ViewDataBinding.getColorFromResource(this.lMenuIcon, R.color.icon);
            // The chevron is shown only when the row is not in the disabled state.
            menuItemIsEnabled = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!menuItemIsDisabledValue));

            // 0x6 is a new item or invalidate-all. A pure LiveData change gives flags 0x1, 0x1 &
            // 0x6 is 0, and the title, icon, badge image and height keep their previous values.
            if ((dirtyFlags & 0x6L) != 0) {
                menuItemBadgeValue = ViewDataBinding.safeUnbox(menuItemBadge);
                boolean menuItemIsSuggest = false;
                if (menuItem != null) {
                    menuItemTitleRes = menuItem.getTitleRes();
                    menuItemIsSuggest = menuItem.isSuggest();
                    menuItemIconRes = menuItem.getIconRes();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= menuItemIsSuggest ? 0x10L : 0x8L;
                }
                // isSuggest true selects the thumbnail item height, and false selects the icon
                // item height; both are read as pixel dimensions from resources.
                rootHeight = menuItemIsSuggest
                        ? this.root.getResources().getDimension(R.dimen.list_single_line_with_thumbnail_item_height)
                        : this.root.getResources().getDimension(R.dimen.list_single_line_with_icon_item_height);
            }
        }

        // the custom icon is only shown for a disabled item that has a badge
        boolean ivCustomVisible = false;
        // For example, with a non-null badge and a LiveData value of true, ivCustom is shown. With
        // a null badge the flag stays false whatever the LiveData holds.
        if ((dirtyFlags & 0x7L) != 0 && menuItemBadgeJavaLangObjectNull) {
            ivCustomVisible = menuItemIsDisabledValue;
        }

        // Visibility, tint and colour are reapplied on every pass that reaches this point, so a
        // LiveData change alone is enough to update them.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewVisibilityKt.setVisible(this.ivChevron, menuItemIsEnabled);
            ViewVisibilityKt.setVisible(this.ivCustom, ivCustomVisible);
            this.lMenuIcon.setIconTint(lMenuIconTint);
            this.tvMenuName.setTextColor(tvMenuNameTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The badge value is used as an image resource id; a null badge unboxes to 0.
            ImageViewKt.setImageResourceId(this.ivCustom, menuItemBadgeValue);
            this.lMenuIcon.setIconDrawable(menuItemIconRes);
            ViewVisibilityKt.setHeight(this.root, rootHeight);
            // The info text is hidden on every pass that re-reads the item, whatever the item
            // holds.
            ViewVisibilityKt.setVisible(this.tvMenuInfo, false);
            this.tvMenuName.setText(menuItemTitleRes);
        }
    }
}
