/*
 * Binds the home balances block: a button whose visibility follows a LiveData<Boolean> on the
 * dashboard view model, and four included balance item bindings whose titles and subtitles come
 * from string resources. Dirty bits record what changed: 0x1 the LiveData value, 0x2 the view
 * model, 0x4 a full refresh. executeBindings clears them, refreshes the button, sets the item
 * texts only on a full refresh and then runs each child's pending bindings. Invalidation, pending
 * checks and the lifecycle owner are forwarded to all four children so the block behaves as one
 * unit.
 */
package app.consumption.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public class ConsumptionHomeBalancesBindingImpl extends ConsumptionMainBalancesHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; the LinearLayout at slot 1 hosts two copies of
        // consumption_balance_home_item mapped to slots 4 and 5, and the one at slot 2 hosts two
        // more mapped to slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"consumption_balance_home_item", "consumption_balance_home_item"},
            new int[] {4, 5},
            new int[] {R.layout.consumption_balance_home_item,
                R.layout.consumption_balance_home_item});
        sIncludes.setIncludes(2, 
            new String[] {"consumption_balance_home_item", "consumption_balance_home_item"},
            new int[] {6, 7},
            new int[] {R.layout.consumption_balance_home_item,
                R.layout.consumption_balance_home_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConsumptionBalanceHomeItemBinding mboundView1;
    @NonNull
    private final ConsumptionBalanceHomeItemBinding mboundView11;
    @NonNull
    private final ConsumptionBalanceHomeItemBinding mboundView2;
    @NonNull
    private final ConsumptionBalanceHomeItemBinding mboundView21;

    public ConsumptionHomeBalancesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConsumptionHomeBalancesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings uses for the
        // displayOptionsButton LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.btnAddOption.setTag(null);
        this.lConsumptionMainBalancesHome.setTag(null);
        this.lHomeBalancesLine1.setTag(null);
        this.lHomeBalancesLine2.setTag(null);
        // The casts rely on slots 4 to 7 holding the item bindings declared in sIncludes;
        // setContainedBinding registers each one as part of this binding.
        this.mboundView1 = (ConsumptionBalanceHomeItemBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (ConsumptionBalanceHomeItemBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (ConsumptionBalanceHomeItemBinding) bindings[6];
        setContainedBinding(this.mboundView2);
        this.mboundView21 = (ConsumptionBalanceHomeItemBinding) bindings[7];
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set here, and 0x4 is the only bit that rewrites the
                // item titles and subtitles.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full refresh of this block also rebinds every
        // item.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView2.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, because executeBindings runs the children's bindings
        // as part of this binding's pass.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the view model variable id; other ids return false, and a value that is not a
        // DashboardViewModel fails the cast.
        if (66 == variableId) {
            setViewModel((app.care.dashboard.balances.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.care.dashboard.balances.DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so LiveData used inside the items follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the displayOptionsButton LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayOptionsButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayOptionsButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayOptionsButton, int fieldId) {
        // fieldId 0 means the LiveData's value changed; setting 0x1 makes the next pass reread it,
        // and returning true reports that a rebind is needed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelDisplayOptionsButton = null;
        app.care.dashboard.balances.DashboardViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayOptionsButton = null;

        // 0x7 covers all three causes: a new view model, a new LiveData value, or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.displayOptionsButton
                    viewModelDisplayOptionsButton = viewModel.getDisplayOptionsButton();
                }
            // Registering again on each pass moves the observer to whatever LiveData the current
            // view model returns; with no view model, null is registered and the old LiveData is
            // no longer observed.
            updateLiveDataRegistration(0, viewModelDisplayOptionsButton);


            if (viewModelDisplayOptionsButton != null) {
                // read viewModel.displayOptionsButton.value
                viewmodelDisplayOptionsButton = viewModelDisplayOptionsButton.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a missing view model, LiveData or value into false, so the button
            // stays hidden until the LiveData holds true.
            app.ui.binding.ViewVisibilityKt.setVisible(this.btnAddOption, androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDisplayOptionsButton));
        }
        // Titles and subtitles are fixed resources, so they are set only on a full refresh (0x4),
        // not when the view model or the LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setTitle(getRoot().getResources().getString(R.string.home_balance1_title));
            this.mboundView1.setSubtitle(getRoot().getResources().getString(R.string.home_balance1_subtitle));
            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.home_balance2_title));
            this.mboundView11.setSubtitle(getRoot().getResources().getString(R.string.home_balance2_subtitle));
            this.mboundView2.setTitle(getRoot().getResources().getString(R.string.home_balance3_title));
            this.mboundView2.setSubtitle(getRoot().getResources().getString(R.string.home_balance3_subtitle));
            this.mboundView21.setTitle(getRoot().getResources().getString(R.string.home_balance4_title));
            this.mboundView21.setSubtitle(getRoot().getResources().getString(R.string.home_balance4_subtitle));
        }
        // The children run after their texts are set, so each item binds with the values written
        // above in the same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
