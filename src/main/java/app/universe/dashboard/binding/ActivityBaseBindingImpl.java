/*
 * Binds one CynoVoViewModel to the base activity layout. Its only effect on the views is to set
 * the visibility of llOmBaseLoadingLayout from whether the model's state LiveData holds ON_GOING.
 * A change arrives either through setViewModel or through the LiveData observer at local slot 0;
 * each sets a bit in mDirtyFlags. executeBindings later takes those bits and clears them under the
 * object's lock, then reads the state. Bit 0x1 marks a state change, 0x2 a new model, and 0x4 a
 * full invalidation.
 */
package app.universe.dashboard.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.LoadingLayout;

import app.dashboard.result.CynoVoViewModel;
import app.ui.binding.ViewVisibilityKt;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slots 0 and 1, the root container and the
   * loading layout, are not listed because mapBindings finds them by their binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_om_navigation_btns, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.fl_om_content, 4);
  }

  public ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved, for the state LiveData. Slot numbers follow the id table,
    // so bindings[1] is the loading layout.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[4]
        , (View) bindings[2]
        , (LoadingLayout) bindings[1]
        , (Toolbar) bindings[3]
        );
    // Clears the binding tags once mapBindings has used them to find these two views.
    this.clOmContainer.setTag(null);
    this.llOmBaseLoadingLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x4, which replaces the all-ones starting value. The first pass therefore reads
    // state even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 66 is the id this binding treats as viewModel. Any other id leaves the binding unchanged
      // and returns false.
      if (66 == variableId) {
        setViewModel((CynoVoViewModel) variable);
      }
      else {
        variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void setViewModel(CynoVoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only marks the new model. The LiveData of the old model stays observed until
      // executeBindings registers slot 0 again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelState((LiveData<CynoVoViewModel.CynoVoState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(LiveData<CynoVoViewModel.CynoVoState> ViewModelState, int fieldId) {
    // Only fieldId 0 marks the state dirty and returns true; any other id returns false and sets
    // no bit.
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
      // Copies and clears under the lock. A change that arrives during the rest of the method sets
      // fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CynoVoViewModel.CynoVoState viewModelStateGetValue = null;
    LiveData<CynoVoViewModel.CynoVoState> viewModelState = null;
    boolean isOnGoing = false;
    CynoVoViewModel viewModel = mViewModel;

    // Any of the three bits leads to the same work, since each one can change which state is
    // shown.
    if ((dirtyFlags & 0x7L) != 0) {
      if(viewModel != null) {
        viewModelState = viewModel.getState();
      }

      // Moves the observer at slot 0 onto the current model's LiveData. It is dropped when there
      // is no model or the state is null.
      updateLiveDataRegistration(0, viewModelState);

      if (viewModelState != null) {
        viewModelStateGetValue = viewModelState.getValue();
      }

      // If the state is ON_GOING, isOnGoing is true. Any other state, a null value, or a null
      // model gives false.
      isOnGoing = (viewModelStateGetValue) == (CynoVoViewModel.CynoVoState.ON_GOING);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ViewVisibilityKt.setVisible(this.llOmBaseLoadingLayout, isOnGoing);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ViewModel.state
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
