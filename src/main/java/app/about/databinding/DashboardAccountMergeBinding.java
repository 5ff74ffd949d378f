/*
 * Declares the binding contract for the dashboard_account_merge layout. It holds the four views
 * that a subclass finds and passes in, together with the two bindable inputs those views show.
 * Subclasses implement the two setters so that a change sets their dirty bits. The static inflate
 * and bind overloads supply the default binding component when none is given, then pass the
 * dashboard_account_merge layout id to the ViewDataBinding helpers.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class DashboardAccountMergeBinding extends ViewDataBinding {
    
    @NonNull
    public final Button btnSignIn;
    @NonNull
    public final TextView tvAccountLogin;
    @NonNull
    public final TextView tvHello;
    @NonNull
    public final TextView tvWelcome;

    /**
     * These fields are public so that subclass setters can write them. The getters below only
     * return them and do not trigger a rebind.
     */
    @Bindable
    public boolean mIsUserAuthenticated;
    @Bindable
    public String mLoggedUserWelcomeId;

    public DashboardAccountMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
         Button btnSignIn,
         TextView tvAccountLogin,
         TextView tvHello,
         TextView tvWelcome) {
        // The local field count is passed through unchanged, and the login subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignIn = btnSignIn;
        this.tvAccountLogin = tvAccountLogin;
        this.tvHello = tvHello;
        this.tvWelcome = tvWelcome;
    }

    /**
     * This setter is abstract so that each subclass can record its own dirty bit and request a
     * rebind after storing the value.
     */
    public abstract void setIsUserAuthenticated(boolean isUserAuthenticated);
    public boolean getIsUserAuthenticated() {
        return mIsUserAuthenticated;
    }

    public abstract void setLoggedUserWelcomeId(@Nullable String loggedUserWelcomeId);
    public String getLoggedUserWelcomeId() {
        return mLoggedUserWelcomeId;
    }

    @NonNull
    public static DashboardAccountMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload fills in the default component and delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DashboardAccountMergeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardAccountMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached, so the caller adds the root
        // itself.
        return ViewDataBinding.<DashboardAccountMergeBinding>inflateInternal(inflater, R.layout.dashboard_account_merge, null, false, component);
    }
    @NonNull
    @Deprecated
    public static DashboardAccountMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DashboardAccountMergeBinding>inflateInternal(inflater, R.layout.dashboard_account_merge, root, attachToRoot, component);
    }
    @NonNull
    public static DashboardAccountMergeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardAccountMergeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view under the dashboard_account_merge id and casts the result
        // to this type.
        return (DashboardAccountMergeBinding)bind(component, view, R.layout.dashboard_account_merge);
    }
}
