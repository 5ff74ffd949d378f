/*
 * Implements the base top-up binding. It watches the view model's state LiveData and shows the
 * loading layout only while that state is ON_GOING, and it sets the loading message on full
 * refreshes. Pending work is kept as bits in mDirtyFlags: 1 for a state change, 2 for a new view
 * model and 4 for a full refresh. setViewModel and the state-change callback set bits and request
 * a rebind. executeBindings takes and clears the bits under this object's lock, then registers the
 * current LiveData and applies the changes. The constructor maps the layout's views and calls
 * invalidateAll to request the first pass.
 */
package app.topup.om.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.money.callbacks.TopupOMViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;

import app.ui.binding.ViewVisibilityKt;

public class TopupOMActivityBaseBindingImpl extends TopupOMActivityBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes in the array that mapBindings fills. Indexes 0 and 1 are not listed
     * and hold the root container and the loading layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read and written only inside synchronized blocks on this object, since it can change on one
     * thread while a binding pass runs on another.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.layout_topup_om_navigation_btns, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.fl_topup_om_content, 4);
    }

    @Override
    public void executeBindings() {
        long j;
        LiveData<TopupOMViewModel.TopupOMState> liveData;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Clearing the flags before the work means a change that arrives during this pass sets
            // new bits and triggers another pass.
            this.mDirtyFlags = 0L;
        }
        boolean z2 = false;
        TopupOMViewModel topupOMViewModel = this.mViewModel;
        // Mask 7 covers all three bits, so any pending change re-reads the state. For example,
        // flags 2 (new model only) gives 2 & 7 = 2, which is not 0.
        long j2 = j & 7;
        if (j2 != 0) {
            if (topupOMViewModel != null) {
                liveData = topupOMViewModel.state;
            } else {
                liveData = null;
            }
            // Slot 0 is the local field that onFieldChange accepts. With no view model, null is
            // registered and the loading layout ends up hidden.
            updateLiveDataRegistration(0, liveData);
            TopupOMViewModel.TopupOMState state = liveData != null ? liveData.getValue() : null;
            // Enum constants compare by identity. Any other state, or a LiveData with no value
            // yet, leaves z2 false and hides the loading layout.
            if (state == TopupOMViewModel.TopupOMState.ON_GOING) {
                z2 = true;
            }
        }
        // Bit 4 is set only by invalidateAll, so the message is set on the first pass and on full
        // refreshes, not on each state change.
        if ((j & 4) != 0) {
            LoadingLayout loadingLayout = this.llTopupOmLoadingLayout;
            loadingLayout.setLoadingMessage(loadingLayout.getResources().getString(R.string.consumption_topup_om_progress_bar_label_loading));
        }
        if (j2 != 0) {
            ViewVisibilityKt.setVisible(this.llTopupOmLoadingLayout, z2);
        }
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
            // This assigns rather than ORs, replacing earlier bits. Bit 4 alone still passes the
            // mask-7 check, so everything is rebound.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the state LiveData, is observed; other ids report no change.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelState((LiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 66 is handled: it goes to setViewModel and returns true. Any other id
        // returns false, meaning it was not handled.
        if (66 != i) {
            return false;
        }
        setViewModel((TopupOMViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(TopupOMViewModel topupOMViewModel) {
        this.mViewModel = topupOMViewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings re-read the state from the new model and
            // register its LiveData.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    private boolean onChangeViewModelState(LiveData<TopupOMViewModel.TopupOMState> liveData, int i) {
        // Only change id 0 marks the state dirty; other ids leave the flags untouched and return
        // false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public TopupOMActivityBaseBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 5 is the number of binding slots: the root, the loading layout and the three ids in
        // sViewsWithIds (2, 3, 4).
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private TopupOMActivityBaseBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Declares 1 observed local field and unpacks the slots into the typed fields by the same
        // indexes as sViewsWithIds.
        super(dataBindingComponent, view, 1, (ConstraintLayout) objArr[0], (FrameLayout) objArr[4], (View) objArr[2], (LoadingLayout) objArr[1], (Toolbar) objArr[3]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 4.
        this.mDirtyFlags = -1L;
        this.clOmBaseContainer.setTag(null);
        this.llTopupOmLoadingLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
