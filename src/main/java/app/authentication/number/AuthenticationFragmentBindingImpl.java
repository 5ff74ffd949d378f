/*
 * Binds the authentication fragment layout to the view model's loggedMsisdn LiveData. It writes
 * the formatted number into tvAuthenticatedWith and shows that view and tvExplanation only when
 * the number is neither null nor empty. Both setViewModel and a LiveData emission arriving through
 * onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, then pushes the new values into the views, with every access to the flag word
 * synchronized on the binding.
 */
package app.authentication.number;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.MenuLayout;

import app.login.hack.HackAuthenticationViewModel;
import app.ui.binding.ViewVisibilityKt;

public class AuthenticationFragmentBindingImpl extends AuthenticationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have no binding expression are looked up by id into slots 3 and 4, the two
        // MenuLayout rows; slots 0 to 2 hold the root and the two TextViews, which mapBindings
        // finds through their binding tags.
        sViewsWithIds.put(R.id.l_menu_enter_number, 3);
        sViewsWithIds.put(R.id.l_menu_select_number, 4);
    }

    /**
     * Dirty bits: 0x1 means the loggedMsisdn value changed, 0x2 means a view model was set, and
     * 0x4 means everything must be rebound; 0x8 and 0x10 are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    private AuthenticationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 1
                , (MenuLayout) bindings[3]
                , (MenuLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthenticatedWith.setTag(null);
        this.tvExplanation.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public AuthenticationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 on its own already falls inside the 0x7 mask
            // that rebinds every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoggedMsisdn((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoggedMsisdn(LiveData<String> ViewModelLoggedMsisdn,
                                                  int fieldId) {
        // Only a change of the LiveData's whole value (fieldId 0) marks bit 0x1; returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HackAuthenticationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            setViewModel((HackAuthenticationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HackAuthenticationViewModel viewModel = mViewModel;

        String viewModelGetLoggedMsisdnValue = null;
        boolean authenticatedViewsVisible = false;
        String authenticatedWithText;
        boolean hasLoggedMsisdn;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> viewModelLoggedMsisdn = null;
            if (viewModel != null) {
                viewModelLoggedMsisdn = viewModel.loggedMsisdn;
            }
            // Re-registering slot 0 moves observation to the current view model's LiveData and
            // drops the old one; with a null model, nothing is observed.
            updateLiveDataRegistration(0, viewModelLoggedMsisdn);

            if (viewModelLoggedMsisdn != null) {
                viewModelGetLoggedMsisdnValue = viewModelLoggedMsisdn.getValue();
            }

            authenticatedWithText = String.format(tvAuthenticatedWith.getResources().getString(R.string.authentication_hack_authenticated_with), viewModelGetLoggedMsisdnValue);
            hasLoggedMsisdn = viewModelGetLoggedMsisdnValue != null;
            // 0x10: a number is present and its emptiness must be checked, 0x8: no number
            if (hasLoggedMsisdn) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        } else {
            authenticatedWithText = null;
            hasLoggedMsisdn = false;
        }

        // Worked cases: "0612" sets 0x10 and is not empty, so both views show; "" sets 0x10 but is
        // empty, so they hide; null sets 0x8, hasLoggedMsisdn is false, and they stay hidden.
        boolean loggedMsisdnNotEmpty = (dirtyFlags & 0x10L) != 0
                && !(viewModelGetLoggedMsisdnValue != null && viewModelGetLoggedMsisdnValue.isEmpty());
        if ((dirtyFlags & 0x7L) != 0 && hasLoggedMsisdn) {
            authenticatedViewsVisible = loggedMsisdnNotEmpty;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthenticatedWith, authenticatedWithText);
            ViewVisibilityKt.setVisible(this.tvAuthenticatedWith, authenticatedViewsVisible);
            ViewVisibilityKt.setVisible(this.tvExplanation, authenticatedViewsVisible);
        }
    }
}
