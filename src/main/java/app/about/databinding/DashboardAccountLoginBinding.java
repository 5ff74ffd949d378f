/*
 * Binds a welcome string and an authentication flag to four views drawn from several root views: a
 * sign-in button and three text views. Each setter stores its value, sets a dirty bit under the
 * object lock and asks for a rebind. executeBindings takes those bits as one snapshot and updates
 * only the views whose inputs changed. The constructor sets every bit through invalidateAll, so
 * the first pass applies both inputs.
 */
package app.about.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewVisibilityKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DashboardAccountLoginBinding extends DashboardAccountMergeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Holds the bits of the inputs changed since the last executeBindings. Starting at -1 sets
     * every bit, so the object counts as dirty until invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags = -1L;

    public DashboardAccountLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings gathers 4 views from all the roots into an Object array, and the private
        // constructor casts its slots by index.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private DashboardAccountLoginBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (Button) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[0]
            );
        this.btnSignIn.setTag(null);
        this.tvAccountLogin.setTag(null);
        this.tvHello.setTag(null);
        this.tvWelcome.setTag(null);
        // Records this binding on each root view, so the views can later be traced back to it.
        setRootTag(roots);
        // Value 4 falls inside both masks in executeBindings (0x5 and 0x6), so the first pass sets
        // the visibilities and the text even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        // Schedules executeBindings instead of updating the views here.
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
        // These ids are the same values the setters pass to notifyPropertyChanged. Any other id
        // leaves the state alone and returns false.
        if (44 == variableId) {
            setLoggedUserWelcomeId((String) variable);
        }
        else if (39 == variableId) {
            setIsUserAuthenticated((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoggedUserWelcomeId(@Nullable String LoggedUserWelcomeId) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 reads the
        // new value.
        this.mLoggedUserWelcomeId = LoggedUserWelcomeId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setIsUserAuthenticated(boolean IsUserAuthenticated) {
        // Bit 0x2 marks all four visibilities as stale, because each of them depends on this flag.
        this.mIsUserAuthenticated = IsUserAuthenticated;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means that a setter called during this
        // pass sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loggedUserWelcomeId = mLoggedUserWelcomeId;
        boolean isUserAuthenticated = mIsUserAuthenticated;
        boolean isNotUserAuthenticated = false;

        // 0x1: welcome id, 0x2: authentication state, 0x4: invalidate all
        long dirtyFlagsAndWelcomeId = dirtyFlags & 0x5L;
        // Example: if only setIsUserAuthenticated ran, dirtyFlags is 0x2, so 0x2 & 0x5 = 0 and 0x2
        // & 0x6 = 2. Only the visibilities are updated, and the text stays as it was.
        long dirtyFlagsAndIsNotUserAuthenticated = dirtyFlags & 0x6L;

        if ((dirtyFlagsAndIsNotUserAuthenticated) != 0) {
            // read !isUserAuthenticated
            isNotUserAuthenticated = !isUserAuthenticated;
        }
        if ((dirtyFlagsAndIsNotUserAuthenticated) != 0) {

            // When authenticated, the login and hello texts are shown and the sign-in button and
            // welcome text are hidden. When not authenticated, the reverse holds.
            ViewVisibilityKt.setVisible(this.btnSignIn, isNotUserAuthenticated);
            ViewVisibilityKt.setVisible(this.tvAccountLogin, isUserAuthenticated);
            ViewVisibilityKt.setVisible(this.tvHello, isUserAuthenticated);
            ViewVisibilityKt.setVisible(this.tvWelcome, isNotUserAuthenticated);
        }
        if ((dirtyFlagsAndWelcomeId) != 0) {

            // The text is written even when the welcome id is null.
            TextViewBindingAdapter.setText(this.tvAccountLogin, loggedUserWelcomeId);
        }
    }
}
