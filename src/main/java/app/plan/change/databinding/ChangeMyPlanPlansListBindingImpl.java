/*
 * Maps the inflated plan-list views, observes three LiveData fields of the view model and
 * recomputes which views are visible and which error key they show. Pending work is a bit set in
 * mDirtyFlags. onFieldChange, setViewModel and invalidateAll each OR in a bit and request a
 * rebind. executeBindings takes and clears the bits under the lock, then reruns only the sections
 * whose mask matches. The load state decides the visibility of the full-screen error, no-result,
 * skeleton, list and title views; networkOn decides the inline error layout; the error key feeds
 * both error layouts.
 */
package app.plan.change.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class ChangeMyPlanPlansListBindingImpl extends ChangeMyPlanPlansListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no expression are found by id: the toolbar goes to slot 7 and the
        // skeleton list to slot 8 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.list_skeleton, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 6; only its visibility is bound, so it is kept here rather than on the base class.
     */
    @NonNull
    private final com.orange.omnis.ui.component.SkeletonLayout skeletonLayout;

    public ChangeMyPlanPlansListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array from the root: slots 0 to 6 are the tagged views,
        // and slots 7 and 8 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChangeMyPlanPlansListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the ids 0 to 2 used with updateLiveDataRegistration and
        // onFieldChange; the toolbar slot becomes its own binding only when the view was found,
        // otherwise null.
        super(bindingComponent, root, 3
            , (com.orange.omnis.ui.component.FullscreenErrorLayout) bindings[3]
            , (com.orange.omnis.ui.component.NoResultLayout) bindings[2]
            , (com.orange.omnis.ui.component.ErrorLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (bindings[7] != null) ? app.ui.binding2.ToolbarBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[1]
            );
        // Layout tags used to locate views are cleared once the views are mapped.
        this.lError.setTag(null);
        this.lNoPlan.setTag(null);
        this.leError.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skeletonLayout = (com.orange.omnis.ui.component.SkeletonLayout) bindings[6];
        this.skeletonLayout.setTag(null);
        this.planListsView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs every section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies inside the 0x19, 0x1a and 0x1c masks, so it makes every section
                // recompute, and it is the only bit that enables the no-result setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x10 left by invalidateAll before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, telling the caller the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 66 is the id of the viewModel variable
        if (66 == variableId) {
            setViewModel((app.plan.change.ChangeMyPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.plan.change.ChangeMyPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the state, networkOn and error masks, so the next pass re-reads and
            // re-registers all three LiveData fields of the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is state, 1 is networkOn
        // and 2 is error. Returning true asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<app.plan.change.ChangeMyPlanViewModel.LoadState>) object, fieldId);
            case 1 :
                return onChangeViewModelNetworkOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelError((androidx.lifecycle.LiveData<app.core.ApiError>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<app.plan.change.ChangeMyPlanViewModel.LoadState> ViewModelState, int fieldId) {
        // Only fieldId 0 sets the state bit 0x1; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkOn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNetworkOn, int fieldId) {
        // Same rule as for the state, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<app.core.ApiError> ViewModelError, int fieldId) {
        // Same rule, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change that lands during binding sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.plan.change.ChangeMyPlanViewModel viewModel = mViewModel;
        app.core.ApiError viewModelErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNetworkOn = null;
        int viewModelErrorKey = 0;
        int viewModelErrorBindingAdapterRawResourceEmptyAnimation = 0;
        boolean viewModelNetworkOnInvViewModelNetworkOn1 = false;
        app.plan.change.ChangeMyPlanViewModel.LoadState viewModelState1 = null;
        androidx.lifecycle.LiveData<app.core.ApiError> viewModelError = null;
        android.content.res.Resources lNoPlanResources = null;
        androidx.lifecycle.LiveData<app.plan.change.ChangeMyPlanViewModel.LoadState> viewModelState = null;
        boolean viewModelNetworkOnGetValue = false;
        boolean viewModelStateEMPTY = false;
        boolean viewModelStateNotEMPTY = false;
        boolean viewModelStateFAILED = false;
        boolean viewModelStateNotFAILED = false;
        boolean viewModelStateSUCCESS = false;
        boolean viewModelStateON_GOING = false;
        boolean viewModelStateSELECTED = false;
        boolean viewModelStateNOT_STARTED = false;
        boolean planListsViewVisible = false;
        boolean skeletonLayoutVisible = false;
        boolean tvTitleVisible = false;

        // 0x1f covers all five dirty bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means the state, the view model or the initial pass changed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.loadState;
                    }
                    // Points the observer in slot 0 at the current LiveData, or at none when it is
                    // null, so a replaced view model stops driving this screen.
                    updateLiveDataRegistration(0, viewModelState);


                    // With no view model, LiveData or value, viewModelState1 stays null. Every ==
                    // test below is then false and every != test true, so of the five state-driven
                    // views only the title ends up visible.
                    if(viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelState1 = viewModelState.getValue();
                    }


                    // read viewModel.state.getValue() == LoadState.EMPTY
                    viewModelStateEMPTY = (viewModelState1) == (app.plan.change.ChangeMyPlanViewModel.LoadState.EMPTY);

                    // read viewModel.state.getValue() == LoadState.FAILED
                    viewModelStateFAILED = (viewModelState1) == (app.plan.change.ChangeMyPlanViewModel.LoadState.FAILED);

                    // read viewModel.state.getValue() == LoadState.SUCCESS
                    viewModelStateSUCCESS = (viewModelState1) == (app.plan.change.ChangeMyPlanViewModel.LoadState.SUCCESS);

                    // read viewModel.state.getValue() != LoadState.FAILED
                    viewModelStateNotFAILED = (viewModelState1) != (app.plan.change.ChangeMyPlanViewModel.LoadState.FAILED);

                    // read viewModel.state.getValue() == LoadState.ON_GOING
                    viewModelStateON_GOING = (viewModelState1) == (app.plan.change.ChangeMyPlanViewModel.LoadState.ON_GOING);

                    // Bits 0x20 to 0x400 live only in the local copy and pick which follow-up
                    // comparison is needed: 0x200 (not SUCCESS) enables the SELECTED test, 0x100
                    // (not FAILED) the EMPTY test, and 0x20 (not ON_GOING) the NOT_STARTED test.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelStateSUCCESS) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelStateNotFAILED) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelStateON_GOING) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
            // 0x1a means networkOn, the view model or the initial pass changed.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if(viewModel != null) {
                        // read viewModel.networkOn
                        viewModelNetworkOn = viewModel.networkOn;
                    }
                    updateLiveDataRegistration(1, viewModelNetworkOn);


                    // read viewModel.networkOn.getValue()
                    viewModelNetworkOnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkOn != null ? viewModelNetworkOn.getValue() : null);


                    // read !viewModel.networkOn.getValue()
                    viewModelNetworkOnInvViewModelNetworkOn1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkOnGetValue));
            }
            // 0x1c means the error, the view model or the initial pass changed.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if(viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.omnisErrorLive;
                    }
                    // Watches the error LiveData in slot 2; a null LiveData or error value yields
                    // key 0 for both error layouts.
                    updateLiveDataRegistration(2, viewModelError);


                    // read viewModel.error.getValue()
                    viewModelErrorGetValue = viewModelError != null ? viewModelError.getValue() : null;


                // read viewModel.error.getValue().key
                viewModelErrorKey = (viewModelErrorGetValue) != null ? viewModelErrorGetValue.getKey() : 0;
            }
        }

        // Only computed when the state is not FAILED, matching the short-circuit in
        // tvTitleVisible.
        if ((dirtyFlags & 0x100L) != 0) {

                // read viewModel.state.getValue() != LoadState.EMPTY
                viewModelStateNotEMPTY = (viewModelState1) != (app.plan.change.ChangeMyPlanViewModel.LoadState.EMPTY);
        }
        // Only computed when the state is not SUCCESS, since SUCCESS already shows the list.
        if ((dirtyFlags & 0x200L) != 0) {

                // read viewModel.state.getValue() == LoadState.SELECTED
                viewModelStateSELECTED = (viewModelState1) == (app.plan.change.ChangeMyPlanViewModel.LoadState.SELECTED);
        }
        // Only computed when the state is not ON_GOING, since ON_GOING already shows the skeleton.
        if ((dirtyFlags & 0x20L) != 0) {

                // read viewModel.state.getValue() == LoadState.NOT_STARTED
                viewModelStateNOT_STARTED = (viewModelState1) == (app.plan.change.ChangeMyPlanViewModel.LoadState.NOT_STARTED);
        }

        // Example: for SELECTED, SUCCESS is false, so the SELECTED test makes the list visible.
        // ON_GOING and NOT_STARTED are both false, so the skeleton hides. The state is neither
        // FAILED nor EMPTY, so the title shows.
        if ((dirtyFlags & 0x19L) != 0) {

                // the list shows once plans are loaded or one is selected
                planListsViewVisible = ((viewModelStateSUCCESS) ? (true) : (viewModelStateSELECTED));

                // the skeleton shows while loading or before loading starts
                skeletonLayoutVisible = ((viewModelStateON_GOING) ? (true) : (viewModelStateNOT_STARTED));

                // the title shows unless loading failed or returned nothing
                tvTitleVisible = ((viewModelStateNotFAILED) ? (viewModelStateNotEMPTY) : (false));
        }
        // FAILED shows the full-screen error and EMPTY the no-result layout; each of the five
        // views gets its flag on every state pass.
        if ((dirtyFlags & 0x19L) != 0) {

            app.ui.binding.ViewVisibilityKt.setVisible(this.lError, viewModelStateFAILED);
            app.ui.binding.ViewVisibilityKt.setVisible(this.lNoPlan, viewModelStateEMPTY);
            app.ui.binding.ViewVisibilityKt.setVisible(this.skeletonLayout, skeletonLayoutVisible);
            app.ui.binding.ViewVisibilityKt.setVisible(this.planListsView, planListsViewVisible);
            app.ui.binding.ViewVisibilityKt.setVisible(this.tvTitle, tvTitleVisible);
        }
        // The same key goes to the full-screen error through applyErrorKey and to the inline error
        // through setErrorKey.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read app.ui.binding.FullscreenErrorLayoutKt.applyErrorKey(lError, viewModel.error.key, null)
                app.ui.binding.FullscreenErrorLayoutKt.applyErrorKey(this.lError, viewModelErrorKey, null);

            this.leError.setErrorKey(viewModelErrorKey);
        }
        // Only bit 0x10 enters here, and only invalidateAll sets it. The no-result animation and
        // title are therefore set on the first pass and after each full invalidation, not on every
        // state change.
        if ((dirtyFlags & 0x10L) != 0) {


                // read lNoPlan.resources
                lNoPlanResources = this.lNoPlan.getResources();

                // read R.raw.empty_animation
                viewModelErrorBindingAdapterRawResourceEmptyAnimation = R.raw.empty_animation;

            this.lNoPlan.setNoResultAnimation(viewModelErrorBindingAdapterRawResourceEmptyAnimation);
            this.lNoPlan.setNoResultTitle(lNoPlanResources.getString(R.string.changemyplan_empty));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The inline error is visible exactly when networkOn reads false.
            app.ui.binding.ViewVisibilityKt.setVisible(this.leError, viewModelNetworkOnInvViewModelNetworkOn1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.networkOn
        flag 2 (0x4L): viewModel.error
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
