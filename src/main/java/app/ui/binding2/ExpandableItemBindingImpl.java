/*
 * Binds four variables of an expandable menu row onto the views mapped from its layout: whether an
 * image is shown, whether the row is expanded, the MenuItemStyle item, and whether a divider
 * shows. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock. It then refreshes
 * only the view groups whose bits are set. Bit 16, set by invalidateAll, is part of every group
 * mask, so a full invalidation refreshes every group.
 */
package app.ui.binding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ImageViewKt;
import app.ui.binding.ViewVisibilityKt;
import app.ui.components.menu.ImageType;
import app.ui.components.menu.MenuItemStyle;

import com.orange.myorange.ocd.R;

import java.util.Objects;

public class ExpandableItemBindingImpl extends ExpandableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending changes as bits: 1 image shown, 2 expanded, 4 item, 8 divider, 16 full invalidation.
     * Zero means the views match the variables.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Only the header layout and the icon barrier are found by id, into slots 9 and 10 of the
        // eleven-slot bindings array. Slots 0 to 8 come from the views the layout tags for
        // binding.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.l_header, 9);
        sparseIntArray.put(R.id.barrier_icon, 10);
    }

    public ExpandableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of slots mapBindings fills, one more than the highest index the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ExpandableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[8], (Barrier) bindings[10], (ImageView) bindings[6], (ImageView) bindings[2], (FrameLayout) bindings[7], (ConstraintLayout) bindings[9], (LinearLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[1]);
        // Starting with every bit set makes the binding count as pending while it is built.
        // invalidateAll below narrows the flags to 16 and schedules the first full bind.
        this.mDirtyFlags = -1;
        // Nulling the tags removes the markers the layout put on these views so mapBindings could
        // find them.
        this.balancesSkeletonDivider.setTag(null);
        this.ivChevron.setTag(null);
        this.ivItemIcon.setTag(null);
        this.lContent.setTag(null);
        this.root.setTag(null);
        this.tvItemInfo.setTag(null);
        this.tvItemSubtitle.setTag(null);
        this.tvItemTitle.setTag(null);
        this.vItemIconBackground.setTag(null);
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
            // This is an assignment, not an OR. Any earlier per-variable bits can go, because bit
            // 16 alone selects every group in executeBindings.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids: 21 image shown, 31 expanded, 19 item, 59 divider. Any other id returns
        // false, telling the caller this layout has no such variable. A value of the wrong type
        // throws ClassCastException at the cast.
        if (21 == variableId) {
            setHasImageDisplayed((Boolean) variable);
        } else if (31 == variableId) {
            setIsExpanded((Boolean) variable);
        } else if (19 == variableId) {
            setExpandableItem((MenuItemStyle) variable);
        } else if (59 != variableId) {
            return false;
        } else {
            setShouldDisplayDivider((Boolean) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // None of the variables is an observable object, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    public void setHasImageDisplayed(@Nullable Boolean hasImageDisplayed) {
        this.mHasImageDisplayed = hasImageDisplayed;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners hear of the change now, but the views only change later, when executeBindings
        // runs.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setIsExpanded(@Nullable Boolean isExpanded) {
        this.mIsExpanded = isExpanded;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setExpandableItem(@Nullable MenuItemStyle menuItem) {
        this.mExpandableItem = menuItem;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setShouldDisplayDivider(@Nullable Boolean shouldDisplayDivider) {
        this.mShouldDisplayDivider = shouldDisplayDivider;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock keeps a setter that runs during the
            // view updates from being lost: its bit waits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean hasImageDisplayed = this.mHasImageDisplayed;
        Boolean isExpanded = this.mIsExpanded;
        MenuItemStyle expandableItem = this.mExpandableItem;
        Boolean shouldDisplayDivider = this.mShouldDisplayDivider;
        float titleMarginStart = 0.0f;
        float subtitleMarginStart = 0.0f;
        float infoMarginStart = 0.0f;
        // 0x11 is bit 1 (image shown) or bit 16. safeUnbox turns a null Boolean into false, so no
        // value gets the no-image spacing.
        long imageDisplayedFlags = dirtyFlags & 0x11L;
        if (imageDisplayedFlags != 0) {
            boolean hasImage = ViewDataBinding.safeUnbox(hasImageDisplayed);
            if (imageDisplayedFlags != 0) {
                if (hasImage) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 512L;
                    dirtyFlags |= 2048L;
                }
            }
            // Example: hasImageDisplayed true gives all three texts spacing_s at the start, while
            // false or null gives spacing_no. The values are applied only at the end of the
            // method.
            titleMarginStart = hasImage ? this.tvItemTitle.getResources().getDimension(R.dimen.spacing_s)
                    : this.tvItemTitle.getResources().getDimension(R.dimen.spacing_no);
            subtitleMarginStart = hasImage ? this.tvItemSubtitle.getResources().getDimension(R.dimen.spacing_s)
                    : this.tvItemSubtitle.getResources().getDimension(R.dimen.spacing_no);
            infoMarginStart = hasImage ? this.tvItemInfo.getResources().getDimension(R.dimen.spacing_s)
                    : this.tvItemInfo.getResources().getDimension(R.dimen.spacing_no);
        }
        // 0x12 is bit 2 (expanded) or bit 16. A null Boolean counts as collapsed.
        long expandedFlags = dirtyFlags & 0x12L;
        boolean expanded = false;
        Drawable chevronDrawable = null;
        if (expandedFlags != 0) {
            expanded = ViewDataBinding.safeUnbox(isExpanded);
            if (expandedFlags != 0) {
                if (expanded) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            // Expanded rows get ic_expand_less; collapsed rows get ic_expand_more.
            chevronDrawable = expanded ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivChevron.getContext(), R.drawable.ic_expand_less)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivChevron.getContext(), R.drawable.ic_expand_more);
        }
        // 0x14 is bit 4 (item) or bit 16. With a null item every text stays null, so all three
        // text views are hidden below.
        long itemFlags = dirtyFlags & 0x14L;
        String description = null;
        String title = null;
        String subtitle = null;
        int textColorRes = 0;
        ImageType imageType = null;
        boolean hasDescription = false;
        boolean hasTitle = false;
        boolean hasSubtitle = false;
        if (itemFlags != 0) {
            if (expandableItem != null) {
                description = expandableItem.getDescription();
                title = expandableItem.getTitle();
                subtitle = expandableItem.getSubtitle();
                textColorRes = expandableItem.getTextColorRes();
                imageType = expandableItem.getImageType();
            }
            hasDescription = description != null;
            hasTitle = title != null;
            hasSubtitle = subtitle != null;
        }
        // 0x18 is bit 8 (divider) or bit 16. The divider is only touched when one of these is set,
        // and a null Boolean hides it.
        long dividerFlags = dirtyFlags & 0x18L;
        boolean displayDivider = dividerFlags != 0 ? ViewDataBinding.safeUnbox(shouldDisplayDivider) : false;
        if (dividerFlags != 0) {
            ViewVisibilityKt.setVisible(this.balancesSkeletonDivider, displayDivider);
        }
        // Example: after only setIsExpanded(true) the flags are 2. Only this block runs, giving
        // ic_expand_less and a visible content layout. 2 & 0x11 and 2 & 0x14 are 0, so the margins
        // and texts keep their earlier values.
        if ((dirtyFlags & 0x12L) != 0) {
            this.ivChevron.setImageDrawable(chevronDrawable);
            ViewVisibilityKt.setVisible(this.lContent, expanded);
        }
        if (itemFlags != 0) {
            ImageView itemIcon = this.ivItemIcon;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemIcon, "<this>");
            boolean isRemoteImage = imageType instanceof ImageType.RemoteImage;
            Number iconSizeRes;
            // The icon size depends on the image type: remote images use list_icon_size and local
            // images use avatar_size. Any other type, including null, leaves the size, image and
            // tint as they were.
            if (isRemoteImage) {
                iconSizeRes = R.dimen.list_icon_size;
            } else if (imageType instanceof ImageType.LocalImage) {
                iconSizeRes = R.dimen.avatar_size;
            } else {
                iconSizeRes = null;
            }
            if (iconSizeRes != null) {
                int iconSize = (int) itemIcon.getContext().getResources().getDimension(iconSizeRes.intValue());
                ViewGroup.LayoutParams layoutParams = itemIcon.getLayoutParams();
                layoutParams.width = iconSize;
                layoutParams.height = iconSize;
                itemIcon.setLayoutParams(layoutParams);
                if (isRemoteImage) {
                    // Remote images clear the current image and take the icon colour as their
                    // tint.
                    itemIcon.setImageResource(0);
                    ImageViewKt.setTint(itemIcon, androidx.core.content.ContextCompat.getColor(itemIcon.getContext(), R.color.icon));
                } else if (imageType instanceof ImageType.LocalImage) {
                    // Local images clear the current image and remove any tint.
                    itemIcon.setImageResource(0);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemIcon, "<this>");
                    itemIcon.setImageTintList(null);
                    com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(itemIcon.getContext());
                    Objects.requireNonNull(requests);
                    requests.asDrawable().load((Object) null).placeholder(0).into(itemIcon);
                }
            }
            // description sets both the text and the visibility of the info line; null hides it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemInfo, description);
            TextView itemInfo = this.tvItemInfo;
            // With no item there is no colour resource (0), so the colour is left as it is.
            Integer textColor = expandableItem != null ? textColorRes : null;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemInfo, "<this>");
            if (textColor != null) {
                itemInfo.setTextColor(androidx.core.content.ContextCompat.getColor(itemInfo.getContext(), textColor.intValue()));
            }
            ViewVisibilityKt.setVisible(this.tvItemInfo, hasDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSubtitle, subtitle);
            ViewVisibilityKt.setVisible(this.tvItemSubtitle, hasSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, title);
            ViewVisibilityKt.setVisible(this.tvItemTitle, hasTitle);
            View iconBackground = this.vItemIconBackground;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconBackground, "<this>");
            // The icon background is tinted window_background whenever the item group runs,
            // whatever the image type.
            iconBackground.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(iconBackground.getContext(),
                    R.color.window_background)));
        }
        // The margins computed in the first block are applied here, after the texts and visibility
        // are set.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewVisibilityKt.setMarginStart(this.tvItemInfo, infoMarginStart);
            ViewVisibilityKt.setMarginStart(this.tvItemSubtitle, subtitleMarginStart);
            ViewVisibilityKt.setMarginStart(this.tvItemTitle, titleMarginStart);
        }
    }
}
