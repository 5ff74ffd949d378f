/*
 * Concrete binding for the contact list fragment: it keeps the header, empty-result and select
 * button views in step with four LiveData values read from ContactListViewModel. One bit of
 * mDirtyFlags is kept per source: bits 0x1 to 0x8 are set when the matching LiveData changes, 0x10
 * by setViewModel and 0x20 by invalidateAll. executeBindings takes and clears these bits under the
 * lock. It re-reads only the LiveData whose group mask overlaps them, registers an observer on
 * each one it reads, and then writes just the affected views.
 */
package app.contact.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;
import com.orange.omnis.library.contact.ui.FastScroller;

import app.contact.list.ContactListViewModel;

import androidx.lifecycle.MutableLiveData;

public class ContactListFragmentBindingImpl extends ContactListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only these two views are found by id, in slots 6 and 7; slots 1 to 5 hold the views that
    // carry binding expressions, found through their layout tags, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contact_recycler_view, 6);
    sViewsWithIds.put(R.id.contact_fast_scroll, 7);
  }

  // all flags set: everything starts dirty
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ContactListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root, five expression views, the recycler view and the fast scroller.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ContactListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observed fields, matching the LiveData registration slots 0 to 3 used in
    // executeBindings.
    super(bindingComponent, root, 4, (FastScroller) bindings[7], (View) bindings[1], (TextView) bindings[2],
        (ImageView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[6], (Button) bindings[5]);
    // Clears the tags that mapBindings used to find these views.
    this.contactListHeaderDivider.setTag(null);
    this.contactListHeaderLetter.setTag(null);
    this.contactNoResultImage.setTag(null);
    this.contactNoResultText.setTag(null);
    this.contactSelect.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x20 lies in every group mask tested in executeBindings (0x31, 0x32, 0x34, 0x38), so a
      // full invalidation refreshes all four groups.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 66 is the id of the viewModel variable
    if (66 == variableId) {
      setViewModel((ContactListViewModel) variable);
    } else {
      // Any other variable id is reported as not handled.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ContactListViewModel ViewModel) {
    // Bit 0x10 is also in every group mask, so a new model causes all four LiveData to be re-read
    // and their observers re-registered.
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot from executeBindings: 0 header text, 1 select button
    // visibility, 2 select button enabled state, 3 empty-result state; each handler sets one bit,
    // 0x1, 0x2, 0x4 or 0x8.
    switch (localFieldId) {
    case 0:
      return onChangeViewModelContactHeader((MutableLiveData<String>) object, fieldId);
    case 1:
      return onChangeViewModelShowSelectButton((LiveData<Boolean>) object, fieldId);
    case 2:
      return onChangeViewModelEnableSelectButton((MutableLiveData<Boolean>) object, fieldId);
    case 3:
      return onChangeViewModelShowEmptyList((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  // field id 0 means the whole value changed
  private boolean onChangeViewModelContactHeader(MutableLiveData<String> ViewModelContactHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Returning true makes the base class schedule a rebind; with only bit 0x2 set, executeBindings
   * enters just the 0x32 branches.
   */
  private boolean onChangeViewModelShowSelectButton(LiveData<Boolean> ViewModelShowSelectButton, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEnableSelectButton(MutableLiveData<Boolean> ViewModelEnableSelectButton,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Any other fieldId returns false, so no rebind is scheduled for it.
   */
  private boolean onChangeViewModelShowEmptyList(LiveData<Boolean> ViewModelShowEmptyList, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so a change that arrives while the views are being
      // written sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelContactHeaderGet = null;
    boolean viewModelContactHeaderNotNull = false;
    boolean viewModelShowSelectButtonGet = false;
    boolean viewModelEnableSelectButtonGet = false;
    boolean viewModelShowEmptyListGet = false;
    ContactListViewModel viewModel = mViewModel;

    // 0x3f is the union of all six bits; when none is set, no LiveData is read.
    if ((dirtyFlags & 0x3fL) != 0) {

      if ((dirtyFlags & 0x31L) != 0) {
        // read viewModel.contactHeader
        LiveData viewModelContactHeader = null;
        if (viewModel != null) {
          // The header text comes from getCurrentSection; registering slot 0 observes it, and when
          // there is no model the null passed to the registration drops the old observer.
          viewModelContactHeader = viewModel.getCurrentSection();
        }
        updateLiveDataRegistration(0, viewModelContactHeader);
        if (viewModelContactHeader != null) {
          viewModelContactHeaderGet = (String) viewModelContactHeader.getValue();
        }
        // A null section value hides both the divider and the header letter further down.
        viewModelContactHeaderNotNull = viewModelContactHeaderGet != null;
      }
      if ((dirtyFlags & 0x32L) != 0) {
        // read viewModel.showSelectButton
        LiveData viewModelShowSelectButton = null;
        if (viewModel != null) {
          viewModelShowSelectButton = viewModel.getShowAddNumber();
        }
        updateLiveDataRegistration(1, viewModelShowSelectButton);
        // safeUnbox turns a missing LiveData or a null value into false, so the select button
        // stays hidden until getShowAddNumber holds true.
        viewModelShowSelectButtonGet = ViewDataBinding.safeUnbox(
            viewModelShowSelectButton != null ? (Boolean) viewModelShowSelectButton.getValue() : null);
      }
      if ((dirtyFlags & 0x34L) != 0) {
        // read viewModel.enableSelectButton
        LiveData viewModelEnableSelectButton = null;
        if (viewModel != null) {
          viewModelEnableSelectButton = viewModel.getEnableSelectButton();
        }
        updateLiveDataRegistration(2, viewModelEnableSelectButton);
        // The button's enabled state comes from getEnableSelectButton; null unboxes to false, so
        // the button is disabled.
        viewModelEnableSelectButtonGet = ViewDataBinding.safeUnbox(
            viewModelEnableSelectButton != null ? (Boolean) viewModelEnableSelectButton.getValue() : null);
      }
      // Example: if only the empty-result LiveData changes, dirtyFlags is 0x8; ANDed with 0x31,
      // 0x32 and 0x34 it gives 0, and only this branch and the one at the end for the empty-result
      // views run.
      if ((dirtyFlags & 0x38L) != 0) {
        // read viewModel.showEmptyList
        LiveData viewModelShowEmptyList = null;
        if (viewModel != null) {
          // getShowNoResults drives both the image and the text of the empty-result state.
          viewModelShowEmptyList = viewModel.getShowNoResults();
        }
        updateLiveDataRegistration(3, viewModelShowEmptyList);
        viewModelShowEmptyListGet = ViewDataBinding.safeUnbox(
            viewModelShowEmptyList != null ? (Boolean) viewModelShowEmptyList.getValue() : null);
      }
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // The divider and the letter share one flag, so they show or hide together with the section
      // text.
      app.ui.binding.ViewVisibilityKt.setVisible(this.contactListHeaderDivider, viewModelContactHeaderNotNull);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactListHeaderLetter, viewModelContactHeaderGet);
      app.ui.binding.ViewVisibilityKt.setVisible(this.contactListHeaderLetter, viewModelContactHeaderNotNull);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      app.ui.binding.ViewVisibilityKt.setVisible(this.contactNoResultImage, viewModelShowEmptyListGet);
      app.ui.binding.ViewVisibilityKt.setVisible(this.contactNoResultText, viewModelShowEmptyListGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // Visibility and enabled state are set in separate branches from separate LiveData, so each
      // updates without the other.
      app.ui.binding.ViewVisibilityKt.setVisible(this.contactSelect, viewModelShowSelectButtonGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      this.contactSelect.setEnabled(viewModelEnableSelectButtonGet);
    }
  }
}
