/*
 * Shows or hides the options screen's layouts by observing two LiveData objects from the view
 * model. The task state controls the fragment container and the skeleton, and the error controls
 * the full-screen error layout. onFieldChange, setViewModel and invalidateAll set dirty bits 0x1
 * (state emitted), 0x2 (error emitted), 0x4 (view model replaced) and 0x8 (full invalidation).
 * executeBindings clears them under the lock and rebinds only the views whose mask they hit. Each
 * pass that touches a LiveData re-registers its observer, so replacing the view model moves
 * observation to the new LiveData.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.FullscreenErrorLayoutKt;

import com.orange.myorange.ocd.R;

public class OptionsBindingImpl extends OptionsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the skeleton RecyclerView is located by id alone, into slot 5. It receives no bound
    // values.
    sViewsWithIds.put(R.id.rv_consumption_menu_option_skeleton, 5);
  }
  // views
  @Nullable
  private final app.ui.binding2.ToolbarBinding mboundView0;

  private long mDirtyFlags = -1;
  public OptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private OptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves two observer slots: 0 for viewModel.state and 1 for viewModel.error.
    super(bindingComponent, root, 2
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.orange.omnis.ui.component.FullscreenErrorLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (com.orange.omnis.ui.component.SkeletonLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      );
    this.lConsumptionOptions.setTag(null);
    this.lError.setTag(null);
    this.lFragmentContainer.setTag(null);
    this.lSkeletonLoading.setTag(null);
    // The toolbar slot may be empty, leaving mboundView0 null.
    this.mboundView0 = (bindings[4] != null) ? app.ui.binding2.ToolbarBinding.bind((android.view.View) bindings[4]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is in both masks 0xd and 0xe, so a full invalidation rebinds every bound view and
        // registers both observers.
        mDirtyFlags = 0x8L;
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
    // Only id 66 is handled; any other id returns false.
    if (66 == variableId) {
      setViewModel((app.consumption.options.CareOptionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.consumption.options.CareOptionsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in both masks, so a new view model recomputes the state and error views and
      // refreshes both LiveData registrations.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: slot 0 routes to the state
    // handler and slot 1 to the error handler. Returning true lets the base class schedule a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelState((androidx.lifecycle.LiveData<app.ui.base.TaskState>) object, fieldId);
      case 1 :
        return onChangeViewModelError((androidx.lifecycle.LiveData<app.core.ApiError>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(androidx.lifecycle.LiveData<app.ui.base.TaskState> ViewModelState, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the state dirty. Any other id returns false and triggers no rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelError(androidx.lifecycle.LiveData<app.core.ApiError> ViewModelError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under the lock, so a change arriving during binding sets a bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<app.ui.base.TaskState> viewModelState = null;
    androidx.lifecycle.LiveData<app.core.ApiError> viewModelError = null;
    app.consumption.options.CareOptionsViewModel viewModel = mViewModel;
    boolean viewModelStateValueTaskStateOnGoingViewModelStateValueTaskStateDONE = false;
    boolean viewModelErrorNotNullViewModelErrorValueIsNull = false;
    app.ui.base.TaskState viewModelStateValue = null;
    app.core.ApiError viewModelErrorValue = null;
    int viewModelErrorKey = 0;
    boolean viewModelStateValueTaskStateOnGoing = false;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd combines the state, view-model and invalidation bits. An error-only emission (0x2)
      // skips this block, leaving the state views and their registration untouched.
      if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
              // read viewModel.state
              viewModelState = viewModel.getState();
            }
        // Runs even when viewModelState is null, so an observer left from a previous view model is
        // dropped.
        updateLiveDataRegistration(0, viewModelState);


        if (viewModelState != null) {
          // read viewModel.state.getValue()
          viewModelStateValue = viewModelState.getValue();
        }


        // read viewModel.state.getValue() == TaskState.ON_GOING
        viewModelStateValueTaskStateOnGoing = (viewModelStateValue) == (app.ui.base.TaskState.ON_GOING);
        // read viewModel.state.getValue() == TaskState.DONE
        viewModelStateValueTaskStateOnGoingViewModelStateValueTaskStateDONE = (viewModelStateValue) == (app.ui.base.TaskState.DONE);
      }
      if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
              // read viewModel.error
              viewModelError = viewModel.getError();
            }
        // Same as for the state: a null LiveData here drops any earlier error observer in slot 1.
        updateLiveDataRegistration(1, viewModelError);


        if (viewModelError != null) {
          // read viewModel.error.getValue()
          viewModelErrorValue = viewModelError.getValue();
        }


        // read viewModel.error.getValue() != null
        viewModelErrorNotNullViewModelErrorValueIsNull = (viewModelErrorValue) != (null);
            // With no error value the key stays 0 and the error layout is hidden.
            if (viewModelErrorValue != null) {
                // read viewModel.error.getValue().key
                viewModelErrorKey = viewModelErrorValue.getKey();
            }
      }
    }

    if ((dirtyFlags & 0xeL) != 0) {

      app.ui.binding.ViewVisibilityKt.setVisible(this.lError, viewModelErrorNotNullViewModelErrorValueIsNull);
      // applyErrorKey runs even when the error layout is hidden, receiving key 0 in that case.
      FullscreenErrorLayoutKt.applyErrorKey(this.lError, viewModelErrorKey, null);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Example: state DONE shows the container and hides the skeleton, and ON_GOING does the
      // reverse. Any other value, or null, hides both.
      app.ui.binding.ViewVisibilityKt.setVisible(this.lFragmentContainer, viewModelStateValueTaskStateOnGoingViewModelStateValueTaskStateDONE);
      app.ui.binding.ViewVisibilityKt.setVisible(this.lSkeletonLoading, viewModelStateValueTaskStateOnGoing);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.state
      flag 1 (0x2L): viewModel.error
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
