/*
 * Binding logic for the plan confirmation screen: setters and LiveData callbacks set bits in
 * mDirtyFlags, requestRebind schedules executeBindings, and that method clears the bits and pushes
 * plan text, icon, content description and the button's loading flag into the views. Bit 1 marks a
 * loadState change, bit 2 the main view model, bit 4 the item view model and bit 8 a full
 * invalidation. Bits 16, 32, 64 and 128 are scratch bits, set only inside executeBindings to
 * record which branch a condition took.
 */
package app.plan.change.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingButton;

import app.plan.change.ChangeMyPlanViewModel;
import app.plan.change.PlanItemViewModel;
import app.ui.binding.ImageViewKt;
import app.ui.binding2.ToolbarBinding;

import androidx.lifecycle.MutableLiveData;

public class ConfirmPlanBindingImpl extends ConfirmPlanBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id and placed into slots 5 to 10 of the
        // mapped array; slots 0 to 4 hold the root and the bound views.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.plan_header, 7);
        sViewsWithIds.put(R.id.l_menu_icon, 8);
        sViewsWithIds.put(R.id.terms_layout, 9);
        sViewsWithIds.put(R.id.terms_text, 10);
    }

    public ConfirmPlanBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count, indices 0 through 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ConfirmPlanBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Slot order decides which view each field receives; for example, slot 4 becomes btConfirm
        // and slot 1 becomes planImage.
        super(component, view, 1, (LoadingButton) objects[4], (FrameLayout) objects[8], (TextView) objects[2],
                (LinearLayout) objects[7], (ImageView) objects[1], (LinearLayout) objects[9], (TextView) objects[10],
                objects[5] != null ? ToolbarBinding.bind((View) objects[5]) : null, (TextView) objects[6],
                (TextView) objects[3]);
        // All bits are set until invalidateAll below narrows the state to the single full-refresh
        // bit 8.
        this.mDirtyFlags = -1;
        this.btConfirm.setTag(null);
        this.mboundView0 = (LinearLayout) objects[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.planImage.setTag(null);
        this.valueDesc.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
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
            this.mDirtyFlags = 8;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 46 goes to setMainViewModel and 66 to setViewModel; any other id returns
        // false.
        if (46 == variableId) {
            this.setMainViewModel((ChangeMyPlanViewModel) variable);
        } else {
            if (66 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setViewModel((PlanItemViewModel) variable);
        }

        return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable ChangeMyPlanViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized (this) {
            // Bit 2 is part of mask 11, so a new main view model makes executeBindings read its
            // loadState again.
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PlanItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the loadState LiveData registered in executeBindings.
                return this.onChangeMainViewModelState((MutableLiveData<ChangeMyPlanViewModel.LoadState>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMainViewModelState(MutableLiveData<ChangeMyPlanViewModel.LoadState> observableValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ChangeMyPlanViewModel mainViewModel = this.mMainViewModel;
        PlanItemViewModel viewModel = this.mViewModel;
        boolean loading = false;
        // Mask 11 covers bits 1, 2 and 8, which are all the changes that can alter the load state.
        long mainViewModelFlags = dirtyFlags & 11L;
        ChangeMyPlanViewModel.LoadState loadState;
        boolean onGoing;
        if (mainViewModelFlags != 0L) {
            LiveData mainViewModelState;
            if (mainViewModel != null) {
                mainViewModelState = mainViewModel.loadState;
            } else {
                mainViewModelState = null;
            }

            // Moves observation slot 0 to the current loadState, or drops it when there is no main
            // view model.
            this.updateLiveDataRegistration(0, mainViewModelState);
            if (mainViewModelState != null) {
                loadState = (ChangeMyPlanViewModel.LoadState) mainViewModelState.getValue();
            } else {
                loadState = null;
            }

            onGoing = loadState == ChangeMyPlanViewModel.LoadState.ON_GOING;
            if (mainViewModelFlags != 0L) {
                if (onGoing) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        } else {
            loadState = null;
            onGoing = false;
        }

        int iconResId;
        String contentDescription;
        // Mask 12 covers bits 4 and 8: the item view model changed or everything was invalidated.
        if ((dirtyFlags & 12L) != 0L) {
            iconResId = viewModel != null ? viewModel.iconResId : 0;
            contentDescription = String.format(this.btConfirm.getResources()
                    .getString(R.string.changemyplan_confirmation_a11y_button_contentDesc), new Object[]{viewModel != null ? viewModel.getPlan().getName() : null});
        } else {
            contentDescription = null;
            iconResId = 0;
        }

        boolean onGoingOrSuccess;
        // Bit 64 means the state was not ON_GOING, so SUCCESS is checked only in that branch.
        if ((dirtyFlags & 64L) != 0L && loadState == ChangeMyPlanViewModel.LoadState.SUCCESS) {
            onGoingOrSuccess = true;
        } else {
            onGoingOrSuccess = false;
        }

        long stateFlags = dirtyFlags & 11L;
        if (stateFlags != 0L) {
            if (onGoing) {
                onGoingOrSuccess = true;
            }

            if (stateFlags != 0L) {
                if (onGoingOrSuccess) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
        } else {
            onGoingOrSuccess = false;
        }

        // Bit 16 means the state was neither ON_GOING nor SUCCESS, so FAILED is checked only then.
        boolean failed = (dirtyFlags & 16L) != 0L && loadState == ChangeMyPlanViewModel.LoadState.FAILED;
        long loadingFlags = 11L & dirtyFlags;
        if (loadingFlags != 0L) {
            // Loading is true for ON_GOING, SUCCESS or FAILED and false for null. For example,
            // with FAILED, onGoing is false so bit 64 is set, the SUCCESS check fails so bit 16 is
            // set, and failed becomes true.
            loading = !onGoingOrSuccess ? failed : true;
        }

        if ((dirtyFlags & 12L) != 0L) {
            // The check passes on any API level from 4 upward.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.DONUT) {
                this.btConfirm.setContentDescription(contentDescription);
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModel != null ? viewModel.getPlan().getName() : null);
            ImageViewKt.setImageResourceId(this.planImage, iconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueDesc, viewModel != null && viewModel.getOffer() != null ? viewModel.getOffer().getValueDesc() : null);
        }

        if (loadingFlags != 0L) {
            // Written only when load-state bits were dirty, so a change to the item view model
            // alone keeps the button's current loading state.
            this.btConfirm.setLoading(loading);
        }
    }
}
