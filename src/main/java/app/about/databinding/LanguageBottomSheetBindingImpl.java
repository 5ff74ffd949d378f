/*
 * Keeps the language bottom sheet in two-way sync with LanguageSelectionViewModel: the model's
 * selected language id sets the checked radio button, and the user's pick is written back through
 * an inverse listener. Changes are tracked as bits in mDirtyFlags: setViewModel raises 0x1,
 * invalidateAll sets 0x2, and executeBindings takes and clears the flags, then does only the work
 * each bit calls for. The included header binding is invalidated, rebound and given the lifecycle
 * owner together with this one.
 */
package app.about.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.settings.LanguageSelectionViewModel;

import com.orange.myorange.ocd.R;

public class LanguageBottomSheetBindingImpl extends LanguageBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the view in slot 1 contains the included bottomsheet_header layout,
        // and that layout's binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"bottomsheet_header"},
            new int[] {3},
            new int[] {R.layout.bottomsheet_header});
        // The two buttons have ids but no binding expressions, so they are mapped straight to
        // slots 4 and 5 for mapBindings to find.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_back, 4);
        sViewsWithIds.put(R.id.bt_validate, 5);
    }
    // views
    @NonNull
    private final app.ui.binding2.BottomsheetHeaderBinding mboundView1;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public LanguageBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LanguageBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the static tables: 4 and 5 are the buttons, 0 is the root, 1 is the
        // header frame and 2 is the radio group.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            );
        this.lBottomsheet.setTag(null);
        this.lHeader.setTag(null);
        this.mboundView1 = (app.ui.binding2.BottomsheetHeaderBinding) bindings[3];
        // Registering the header as a contained binding lets the framework drive its pending work
        // along with this binding's.
        setContainedBinding(this.mboundView1);
        this.rgLanguage.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the radio group and header title are filled even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets 0x2 rather than OR-ing it in; executeBindings tests 0x3 for the model
                // reads, so this bit alone also refreshes the checked button.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, so callers waiting on this binding also wait for
        // the header.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 66 is handled; any other id leaves the binding untouched and returns false.
        if (66 == variableId) {
            setViewModel((app.settings.LanguageSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.settings.LanguageSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header binding observes the same lifecycle as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass raises fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelSelectedLanguageId = null;
        LanguageSelectionViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedLanguageId = 0;

        // Example: after only setViewModel the flags are 0x1; 0x1 & 0x3 is nonzero, so the id is
        // read, but 0x1 & 0x2 is zero, so the listeners and header title are not set again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedLanguageId
                    viewModelSelectedLanguageId = viewModel.getSelectedLanguageId();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedLanguageId)
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedLanguageId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedLanguageId);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Installed only on a full invalidate; the null argument means there is no plain
            // change listener, and the inverse listener carries the user's choice back to the
            // model.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgLanguage, (android.widget.RadioGroup.OnCheckedChangeListener)null, rgLanguageandroidCheckedButtonAttrChanged);
            // The title comes from a fixed string resource, so it only needs setting on a full
            // invalidate.
            mboundView1.setHeader(getRoot().getResources().getString(R.string.settings_language_bottomsheet_title));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model or null selected id arrives here as 0, because safeUnbox turns
            // null into 0.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.rgLanguage, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedLanguageId);
        }
        // Runs the header's pending bindings in the same pass, after its title was set above.
        executeBindingsOn(mboundView1);
    }

    /**
     * Fires when the user changes the checked button, which is the reverse direction of
     * setCheckedButton in executeBindings.
     */
    private InverseBindingListener rgLanguageandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedLanguageId
            //         is viewModel.selectedLanguageId = (java.lang.Integer) callbackArg_0
            int callbackArg_0 = rgLanguage.getCheckedRadioButtonId();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LanguageSelectionViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The checked id is boxed and stored in the model; with no model set, the user's
                // choice is dropped. RadioGroup reports -1 when nothing is checked, and that value
                // is passed on unchanged.
                viewModel.setSelectedLanguageId(((java.lang.Integer) (callbackArg_0)));
            }
        }
    };
}
