/*
 * Keeps one messaging menu row in step with its MessagingItem. The setter stores the item, marks
 * it dirty and asks for a rebind, and executeBindings later reads the item's enabled flag, icon
 * resource and title resource and pushes them into the views. Dirty bits are read and cleared
 * together under the object's lock, so a setter call that races with a rebind either lands in this
 * pass or sets bits for the next one. Nothing here is observed, so only the setter and
 * invalidateAll trigger updates.
 */
package app.about.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one MessagingItem to the icon, the two pellet views and the title. Dirty bit 0x1 marks a new
 * item and 0x2 marks a full rebind; executeBindings treats both the same through the 0x3 mask.
 */
public class MessagingItemBindingImpl extends MessagingItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set so a binding is pending from construction; the constructor then
     * narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public MessagingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are collected from the layout tree: indexes 0 to 4 hold the root and the four
        // child views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private MessagingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable value is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the view tags once mapBindings has used them to locate the views.
        this.ivIcon.setTag(null);
        this.ivPellet.setTag(null);
        this.ivPelletMask.setTag(null);
        this.lMessagingItem.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 49 is the variable id of messagingItem; any other id is refused with false so the caller
        // can tell it was not bound here.
        if (49 == variableId) {
            setMessagingItem((app.ui.components.menu.MessagingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessagingItem(@Nullable app.ui.components.menu.MessagingItem MessagingItem) {
        this.mMessagingItem = MessagingItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before scheduling the rebind; the views themselves change
        // only when executeBindings runs.
        notifyPropertyChanged(49);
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
            // Copying and then zeroing under the lock keeps bits set during this pass for the next
            // pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // messagingItem
        app.ui.components.menu.MessagingItem messagingItem = mMessagingItem;
        // messagingItem.enabled
        boolean messagingItemEnabled = false;
        // messagingItem.iconRes
        int messagingItemIconRes = 0;
        // messagingItem.titleRes
        int messagingItemTitleRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults: icon resource 0, both pellets hidden and title
                // resource 0, which gives an empty title.
                if (messagingItem != null) {
                    // read messagingItem.enabled
                    messagingItemEnabled = messagingItem.getEnabled();
                    // read messagingItem.iconRes
                    messagingItemIconRes = messagingItem.getIconRes();
                    // read messagingItem.titleRes
                    messagingItemTitleRes = messagingItem.getTitleRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.ui.binding.ImageViewKt.setImageResourceId(this.ivIcon, messagingItemIconRes);
            app.ui.binding.ViewVisibilityKt.setVisible(this.ivPellet, messagingItemEnabled);
            app.ui.binding.ViewVisibilityKt.setVisible(this.ivPelletMask, messagingItemEnabled);
            // A title resource of 0 is not a valid resource id, so the text is cleared instead of
            // calling setText(int), which throws for an unknown id.
            if (messagingItemTitleRes != 0) {
                this.tvTitle.setText(messagingItemTitleRes);
            }
            else {
                this.tvTitle.setText(null);
            }
            // Receives the raw title resource id, including 0 when there is no item.
            app.ui.binding.TextViewKt.setTextMultiline(this.tvTitle, messagingItemTitleRes);
        }
    }
    /* flag mapping
        flag 0 (0x1L): messagingItem
        flag 1 (0x2L): null
    flag mapping end*/
}
