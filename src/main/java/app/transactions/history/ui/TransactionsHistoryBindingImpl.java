/*
 * Concrete binding that finds the nine views, watches the view model's headerDate LiveData, and
 * fills the empty-list animation and title. Pending changes are bits in mDirtyFlags: 1 means
 * headerDate changed, 2 means the model was replaced, and 4 means full invalidation.
 * executeBindings reads and clears these bits together to decide which views to update.
 */
package app.transactions.history.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.FullscreenErrorLayout;
import com.orange.omnis.ui.component.NoResultLayout;
import com.orange.omnis.ui.component.SkeletonLayout;

import app.transactions.history.viewmodel.TransactionsHistoryOMViewModel;
import app.ui.binding.ViewVisibilityKt;

import androidx.databinding.DataBindingComponent;

public class TransactionsHistoryBindingImpl extends TransactionsHistoryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to array slots 3 to 8. Slots 0 to 2, the root, header date and empty-list
     * views, are found by mapBindings through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
        sparseIntArray.put(R.id.srl_transactions_history_om_swipe_container, 4);
        sparseIntArray.put(R.id.rv_transactions_history_om_list, 5);
        sparseIntArray.put(R.id.fel_transactions_history_error_details, 6);
        sparseIntArray.put(R.id.skl_transactions_history_om_list_skeleton, 7);
        sparseIntArray.put(R.id.rv_transactions_history_om_list_skeleton, 8);
    }

    public TransactionsHistoryBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private TransactionsHistoryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (ConstraintLayout) bindings[0], (FullscreenErrorLayout) bindings[6], (NoResultLayout) bindings[2], (RecyclerView) bindings[5], (RecyclerView) bindings[8], (SkeletonLayout) bindings[7], (SwipeRefreshLayout) bindings[4], (Toolbar) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.clTransactionsHistoryOmBaseContainer.setTag(null);
        this.nrlTransactionsHistoryOmEmptyList.setTag(null);
        this.transactionHeaderDate.setTag(null);
        setRootTag(view);
        // Sets bit 4 and schedules the first pass, so the empty-list view and the header are
        // filled once after construction.
        invalidateAll();
    }

    /**
     * Returns true only for fieldId 0, after setting bit 1. The pass that follows updates the
     * header but not the empty-list view, because 1 & 4 is zero.
     */
    private boolean onChangeViewModelTransactionHeaderDate(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String headerDate;
        boolean hasHeaderDate = false;
        LiveData<String> liveData;
        // Reading and resetting under the lock means a change that arrives while the views are
        // updating sets bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TransactionsHistoryOMViewModel transactionsHistoryOMViewModel = this.mViewModel;
        int emptyAnimation = 0;
        // Only invalidateAll sets bit 4, so the empty-list animation and title are applied on full
        // invalidations and not on header updates.
        long emptyListFlag = dirtyFlags & 4;
        if (emptyListFlag != 0) {
            emptyAnimation = R.raw.empty_animation;
        }
        // Any of bits 1, 2 or 4 refreshes the header. After setViewModel the flags are 2, so 2 & 7
        // is nonzero while 2 & 4 is zero.
        if ((dirtyFlags & 7) == 0) {
            headerDate = null;
        } else {
            if (transactionsHistoryOMViewModel != null) {
                liveData = transactionsHistoryOMViewModel.headerDate;
            } else {
                liveData = null;
            }
            // Registers the LiveData in local slot 0 so its changes reach onFieldChange; with a
            // null model, null is passed and any earlier registration is dropped.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                headerDate = liveData.getValue();
            } else {
                headerDate = null;
            }
            // True only for a non-null value; an empty string still counts as present.
            hasHeaderDate = true ^ (headerDate == null);
        }
        if (emptyListFlag != 0) {
            this.nrlTransactionsHistoryOmEmptyList.setNoResultAnimation(emptyAnimation);
            NoResultLayout noResultLayout = this.nrlTransactionsHistoryOmEmptyList;
            noResultLayout.setNoResultTitle(noResultLayout.getResources().getString(R.string.consumption_transactions_history_om_label_empty_list));
        }
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionHeaderDate, headerDate);
            ViewVisibilityKt.setVisible(this.transactionHeaderDate, hasHeaderDate);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced with 4. Because 4 & 7
            // is nonzero, the header is refreshed as well.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelTransactionHeaderDate((LiveData) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (66 != variableId) {
            return false;
        }
        setViewModel((TransactionsHistoryOMViewModel) variable);
        return true;
    }

    @Override // app.transactions.history.ui.TransactionsHistoryBinding
    public void setViewModel(TransactionsHistoryOMViewModel transactionsHistoryOMViewModel) {
        this.mViewModel = transactionsHistoryOMViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read headerDate from the new model and register its
            // LiveData.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
}
