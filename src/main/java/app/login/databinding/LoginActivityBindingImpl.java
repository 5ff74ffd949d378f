/*
 * Concrete binding for the login screen. It feeds two LiveData values from the view model into the
 * views: a loading flag drives the loading layout's visibility, and an ApiError drives the error
 * layout's key and visibility. Change callbacks and setViewModel set bits in mDirtyFlags, and
 * executeBindings takes and clears those bits under the lock. It then updates only the views whose
 * masks overlap the taken bits and always runs the included platform-info binding. That child
 * binding shares lifecycle owner, invalidation and pending-state checks with this one.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.ApiError;
import app.login.observer.LoginViewModel;
import app.ui.binding.ViewVisibilityKt;
import app.ui.binding2.ToolbarBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.ErrorLayout;
import com.orange.omnis.ui.component.LoadingLayout;

import androidx.lifecycle.MediatorLiveData;

public class LoginActivityBindingImpl extends LoginActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Binding of the included toolbar view in slot 4; it stays null when that slot is empty.
     */
    private final ToolbarBinding mboundView0;
    /**
     * Binding of the included platform-info layout. It receives the view model and is executed,
     * invalidated and checked together with this binding.
     */
    private final LoginPlatformInfoBinding mboundView3;

    static {
        // Nine view slots in total; the include set on slot 3 places the
        // login_platform_info_layout binding into slot 5.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includes;
        includes.setIncludes(3, new String[]{"login_platform_info_layout"}, new int[]{5}, new int[]{R.layout.login_platform_info_layout});
        // Views with ids but no binding tag, mapped to slots 6 to 8 so mapBindings can place them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_login_main, 6);
        sViewsWithIds.put(R.id.iv_orange_logo, 7);
        sViewsWithIds.put(R.id.l_login_scrollview_content, 8);
    }

    public LoginActivityBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings fills the nine-slot array that the private constructor unpacks by index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelIsAuthenticationInProgressOrDone(LiveData<Boolean> liveData, int fieldId) {
        // Only field id 0 marks local field 0, the loading LiveData, dirty; any other id is
        // ignored and reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLoginError(MediatorLiveData<ApiError> errorData, int fieldId) {
        // Only field id 0 sets bit 2, the error bit; other ids return false and leave the flags
        // untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    // Dirty bits: 1 = loading state, 2 = login error, 4 = view model, 8 = one-time bindings.
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        LiveData<Boolean> liveData;
        LiveData errorData;
        boolean isErrorVisible;
        ApiError apiError;
        int key;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a change arriving during
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginViewModel loginViewModel = this.mViewModel;
        int errorKey = 0;
        boolean isLoadingVisible = false;
        isErrorVisible = false;
        // Mask 15 covers all four bits; with none of them set, nothing is read from the view
        // model.
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 is the loading, view model and one-time bits: after setViewModel sets 4, 4 &
            // 13 is nonzero, so isLoading is re-read and re-registered.
            if ((dirtyFlags & 13) != 0) {
                if (loginViewModel != null) {
                    liveData = loginViewModel.isLoading;
                } else {
                    liveData = null;
                }
                // Registering in slot 0 makes a later change of this LiveData reach onFieldChange
                // as local field 0.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a missing view model, missing LiveData or null value into false,
                // so the loading layout is hidden.
                isLoadingVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            // Mask 14 is the error, view model and one-time bits; a lone error change, 2, passes
            // it, but 1 does not.
            if ((dirtyFlags & 14) != 0) {
                if (loginViewModel != null) {
                    errorData = loginViewModel.authenticationResult;
                } else {
                    errorData = null;
                }
                // Slot 1 ties this LiveData to onChangeViewModelLoginError through onFieldChange.
                updateLiveDataRegistration(1, errorData);
                if (errorData != null) {
                    apiError = (ApiError) errorData.getValue();
                } else {
                    apiError = null;
                }
                // A null error yields key 0 and a hidden error layout; any non-null error shows
                // the layout with that error's key.
                if (apiError != null) {
                    key = apiError.getKey();
                } else {
                    key = 0;
                }
                if (apiError != null) {
                    isErrorVisible = true;
                } else {
                    isErrorVisible = false;
                }
                errorKey = key;
            }
        }
        // The error views are written only under mask 14, so a change to the loading flag alone
        // leaves them as they were.
        if ((14 & dirtyFlags) != 0) {
            this.lError.setErrorKey(errorKey);
            ViewVisibilityKt.setVisible(this.lError, isErrorVisible);
        }
        if ((dirtyFlags & 13) != 0) {
            ViewVisibilityKt.setVisible(this.lLoading, isLoadingVisible);
        }
        // Bit 8 is set only by invalidateAll, so the loading message is applied on the first pass
        // and after each full invalidation.
        if ((dirtyFlags & 8) != 0) {
            LoadingLayout loadingLayout = this.lLoading;
            loadingLayout.setLoadingMessage(loadingLayout.getResources().getString(R.string.login_loading));
        }
        // Mask 12 passes the view model down when it changes or on a full refresh, but not on
        // LiveData updates.
        if ((dirtyFlags & 12) != 0) {
            this.mboundView3.setViewModel(loginViewModel);
        }
        // Runs on every pass, so the included layout updates even when none of this binding's bits
        // were set.
        ViewDataBinding.executeBindingsOn(this.mboundView3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are clear.
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 8 alone is enough, since 8 falls within masks 13, 14, 12 and 8, so the
            // next pass refreshes every view.
            this.mDirtyFlags = 8;
        }
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        // Local field ids match the registration slots in executeBindings: 0 is the loading
        // LiveData and 1 is the error LiveData.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelLoginError((MediatorLiveData) field, fieldId);
        }
        return onChangeViewModelIsAuthenticationInProgressOrDone((LiveData) field, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding needs the same owner so its own LiveData observations follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 66 is accepted; any other id returns false and changes nothing.
        if (66 != variableId) {
            return false;
        }
        setViewModel((LoginViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(LoginViewModel loginViewModel) {
        // The field is written before bit 4 is set, so a pass started by the rebind reads the new
        // model.
        this.mViewModel = loginViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Uses the same id, 66, that setVariable accepts.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // A local field count of 2 reserves the two LiveData slots. The root comes from slot 0,
        // the error and loading layouts from 1 and 2, the platform-info container from 3, and the
        // scroll view, logo and content from 6, 7 and 8.
        super(component, view, 2, (ImageView) bindings[7], (ErrorLayout) bindings[1], (LoadingLayout) bindings[2], (ConstraintLayout) bindings[0], (FrameLayout) bindings[3], (LinearLayout) bindings[8], (NestedScrollView) bindings[6]);
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views.
        this.lError.setTag(null);
        this.lLoading.setTag(null);
        this.lLogin.setTag(null);
        this.lLoginPlatformInfo.setTag(null);
        ToolbarBinding toolbarBinding = null;
        if (bindings[4] != null) {
            toolbarBinding = ToolbarBinding.bind((View) bindings[4]);
        }
        this.mboundView0 = toolbarBinding;
        LoginPlatformInfoBinding loginPlatformInfoBinding = (LoginPlatformInfoBinding) bindings[5];
        this.mboundView3 = loginPlatformInfoBinding;
        // Registers the included binding as a child of this one so the base class can manage it
        // alongside this binding.
        setContainedBinding(loginPlatformInfoBinding);
        setRootTag(view);
        // Replaces the -1 set above with bit 8 and invalidates the included binding, so the first
        // pass binds everything.
        invalidateAll();
    }
}
