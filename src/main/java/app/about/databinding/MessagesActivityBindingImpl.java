/*
 * Binds the messages screen to its view model by observing the view model's list of messaging
 * items and showing the divider only while that list is non-empty. Bit 1 marks a list change
 * reported through onFieldChange, bit 2 a new view model and bit 4 a full invalidation.
 * executeBindings takes and clears these bits, re-registers the list's LiveData in slot 0 and sets
 * the divider's visibility. The toolbar view found in the hierarchy gets its own binding at
 * construction.
 */
package app.about.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.orange.myorange.ocd.R;

import java.util.List;

import app.messages.MessagesViewModel;
import app.ui.binding.ViewVisibilityKt;
import app.ui.components.menu.MessagingItem;
import app.ui.binding2.ToolbarBinding;

public class MessagesActivityBindingImpl extends MessagesActivityBinding {

    /**
     * No included layouts, so mapping relies only on view tags and the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;


    private final ToolbarBinding mboundView0;
    private final ConstraintLayout mboundView01;
    static {
        // Views with ids but no expressions go to slots 3 to 7; slots 0 to 2 hold the root layout,
        // the divider and the toolbar view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.abl_messages_header, 4);
        sViewsWithIds.put(R.id.l_messages, 3);
        sViewsWithIds.put(R.id.l_messaging_header, 5);
        sViewsWithIds.put(R.id.rv_messaging_items, 6);
        sViewsWithIds.put(R.id.l_messages_container, 7);
    }

    public MessagesActivityBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private MessagesActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The single observable slot is the messaging items LiveData.
        super(dataBindingComponent, view, 1, (AppBarLayout)bindings[4], (View)bindings[1], (CoordinatorLayout)bindings[3], (NestedScrollView)bindings[7], (ConstraintLayout)bindings[5], (RecyclerView)bindings[6]);
        this.mDirtyFlags = -1;
        this.divider.setTag(null);
        // The toolbar view is bound with ToolbarBinding only when mapping found it; otherwise the
        // field stays null.
        this.mboundView0 = bindings[2] != null ? ToolbarBinding.bind((View)bindings[2]) : null;
        this.mboundView01 = (ConstraintLayout)bindings[0];
        this.mboundView01.setTag(null);
        this.setRootTag(view);
        // Sets bit 4 and requests the first pass.
        this.invalidateAll();
    }

    private boolean onChangeViewModelDisplayedMessagingItems(LiveData<List<MessagingItem>> lD, int fieldId) {
        // Only a whole-value change of the list LiveData counts; any other field id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MessagesViewModel messagesViewModel = this.mViewModel;
        boolean hasMessagingItems = false;
        // The mask 7 covers all three bits, so a list change, a new view model or an invalidation
        // each recompute the divider. For example, a list of three items gives size 3 and a
        // visible divider; a null view model, a LiveData with no value, or an empty list all give
        // size 0 and hide it.
        long viewModelFlags = dirtyFlags & 7L;
        if (viewModelFlags != 0L) {
            List<MessagingItem> list = null;
            LiveData<List<MessagingItem>> lD = messagesViewModel != null ? messagesViewModel.getMessagingItemsLive() : null;
            // Re-points observer slot 0 at the current view model's LiveData, so later list
            // changes arrive in onFieldChange with local id 0.
            this.updateLiveDataRegistration(0, lD);
            if (lD != null) {
                list = lD.getValue();
            }
            if ((list != null ? list.size() : 0) != 0) {
                hasMessagingItems = true;
            }
        }
        if (viewModelFlags != 0L) {
            ViewVisibilityKt.setVisible(this.divider, hasMessagingItems);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count; the toolbar binding is not consulted.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies within the mask 7 read by executeBindings, so this alone forces the
            // divider to be recomputed.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id is reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeViewModelDisplayedMessagingItems((LiveData<List<MessagingItem>>)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // 66 is the only variable id handled; any other id returns false.
        if (66 == variableId) {
            this.setViewModel((MessagesViewModel)object);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MessagesViewModel messagesViewModel) {
        this.mViewModel = messagesViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass read the list from the new model and move the slot 0
            // observer onto it.
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }
}
