/*
 * Binds the option unsubscription screen to its view model. The option and task-state LiveData are
 * observed, each change sets a bit in mDirtyFlags, and executeBindings refreshes only the views
 * whose inputs are dirty. The bits are 1 for the option, 2 for the state, 4 for a new view model
 * and 8 for a full invalidation. An included option header binding is invalidated, given the
 * lifecycle owner and executed along with this one, and its pending bindings count as this
 * binding's own.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.base.TaskState;
import app.ui.binding.TextViewQuantityKt;
import app.ui.binding.ViewVisibilityKt;
import app.ui.binding2.ToolbarBinding;
import care.option.unsubscription.OptionUnsubscriptionViewModel;
import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.ui.component.LoadingLayout;
import com.orange.omnis.universe.care.domain.Option;

public class ConsumptionOptionUnsubscriptionBindingImpl extends ConsumptionOptionUnsubscriptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The constructor sets it to -1 so every bit is dirty for the first pass.
     */
    private long mDirtyFlags;
    private final ToolbarBinding mboundView0;
    private final OptionHeaderLayoutBinding mboundView1;

    static {
        // Ten binding slots are mapped: the view at slot 1 receives the option_header_layout
        // include, whose binding lands in slot 8, and the scroll view is found by id into slot 9.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"option_header_layout"}, new int[]{8}, new int[]{R.layout.option_header_layout});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.sv_consumption_option_detail, 9);
    }

    public ConsumptionOptionUnsubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ConsumptionOptionUnsubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData registrations: id 0 for the option and
        // id 1 for the state.
        super(bindingComponent, root, 2, (Button) bindings[5], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ErrorLayout) bindings[2], (LoadingLayout) bindings[6], (FrameLayout) bindings[1], (NestedScrollView) bindings[9], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.btUnsubscribe.setTag(null);
        this.ivDivider.setTag(null);
        this.lConsumptionOptionDetail.setTag(null);
        this.lError.setTag(null);
        this.lLoading.setTag(null);
        this.lOptionHeader.setTag(null);
        // The toolbar at slot 7 is bound only if that view exists; otherwise the field stays null.
        this.mboundView0 = bindings[7] != null ? ToolbarBinding.bind((View) bindings[7]) : null;
        this.mboundView1 = (OptionHeaderLayoutBinding) bindings[8];
        // Registering the header as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView1);
        this.tvDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone still satisfies both the 13 and 14 masks, so a full invalidation
            // refreshes every view.
            this.mDirtyFlags = 8;
        }
        this.mboundView1.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included header also counts as pending here, even when this
        // binding's own flags are clear.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i2) {
        // Field id 0 is the option LiveData and id 1 the state LiveData, as registered in
        // executeBindings; any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelState((LiveData) object, i2);
        }
        return onChangeViewModelOption((LiveData) object, i2);
    }

    private boolean onChangeViewModelOption(LiveData<Option> liveData, int localFieldId) {
        // Only a change id of 0 marks the binding dirty; returning true tells the framework that a
        // rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelState(LiveData<TaskState> liveData, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included header binding shares this binding's lifecycle.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (66 != variableId) {
            return false;
        }
        setViewModel((OptionUnsubscriptionViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(OptionUnsubscriptionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls inside both masks, so a new view model makes executeBindings re-read
            // both the option and the state.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String description;
        boolean isInProgress;
        Option option;
        boolean isActivated;
        boolean isDesactivable;
        boolean isNotDesactivable;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OptionUnsubscriptionViewModel viewModel = this.mViewModel;
        // Mask 15 matches any bit; 13 (1|4|8) selects the option-dependent work and 14 (2|4|8) the
        // state-dependent work. For example, an option update sets only bit 1, so 1 & 13 refreshes
        // the option views while 1 & 14 is 0 and the loading layout is left alone.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<Option> optionLiveData = viewModel != null ? viewModel.option : null;
                // Registering again on each pass moves the observer to the current view model's
                // LiveData, or drops it when there is none.
                updateLiveDataRegistration(0, optionLiveData);
                option = optionLiveData != null ? optionLiveData.getValue() : null;
                Option.ActivationStatus status;
                if (option != null) {
                    isDesactivable = option.isDesactivable();
                    status = option.getStatus();
                    description = option.getDescription();
                } else {
                    isDesactivable = false;
                    description = null;
                    status = null;
                }
                // With no option, isDesactivable is false and status is null. The button is then
                // disabled and hidden, the divider is hidden and the error layout is shown.
                isNotDesactivable = !isDesactivable;
                isActivated = status == Option.ActivationStatus.ACTIVATED;
            } else {
                option = null;
                isDesactivable = false;
                description = null;
                isActivated = false;
                isNotDesactivable = false;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<TaskState> stateLiveData = viewModel != null ? viewModel.state : null;
                updateLiveDataRegistration(1, stateLiveData);
                // Any state other than NOT_STARTED counts as in progress, including a null value
                // when there is no view model or LiveData.
                if ((stateLiveData != null ? stateLiveData.getValue() : null) != TaskState.NOT_STARTED) {
                    isInProgress = true;
                } else {
                    isInProgress = false;
                }
            } else {
                isInProgress = false;
            }
        } else {
            description = null;
            isActivated = false;
            isNotDesactivable = false;
            option = null;
            isDesactivable = false;
            isInProgress = false;
        }
        if ((dirtyFlags & 13) != 0) {
            this.btUnsubscribe.setEnabled(isDesactivable);
            ViewVisibilityKt.setVisible(this.btUnsubscribe, isActivated);
            ViewVisibilityKt.setVisible(this.ivDivider, isDesactivable);
            ViewVisibilityKt.setVisible(this.lError, isNotDesactivable);
            this.mboundView1.setOption(option);
            TextViewQuantityKt.setHtmlText(this.tvDescription, description, true);
        }
        // The error and loading messages are constant strings, so they are set only on a full
        // invalidation.
        if ((8 & dirtyFlags) != 0) {
            ErrorLayout errorLayout = this.lError;
            errorLayout.setErrorMessage(errorLayout.getResources().getString(R.string.consumption_option_management_unsubscribe_not_possible));
            LoadingLayout loadingLayout = this.lLoading;
            loadingLayout.setLoadingMessage(loadingLayout.getResources().getString(R.string.consumption_option_management_unsubscribe_in_progress));
        }
        if ((dirtyFlags & 14) != 0) {
            ViewVisibilityKt.setVisible(this.lLoading, isInProgress);
        }
        // Runs the header's pending bindings after its option was set above, so the header shows
        // the same option as this screen.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }
}
