/*
 * Handles a click on the dashboard by launching the authentication UI from the host activity, with
 * request code 0 and the display flag false.
 */
package app.dashboard;

import android.view.View;

import app.login.callback.AuthenticationUiContract;
import app.ui.base.BaseActivity;

/**
 * Reports progress to the authentication contract. It does nothing unless the host is a
 * BaseActivity and a contract value exists.
 */
public final class SignInClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public SignInClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardFragment dashboardFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        androidx.fragment.app.FragmentActivity activity = dashboardFragment.getActivity();
        // Setting a host of the wrong type to null lets one null check below cover both the
        // wrong-type case and a detached fragment.
        if (!(activity instanceof BaseActivity)) {
            activity = null;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        if (baseActivity == null) {
            return;
        }
        AuthenticationUiContract value = dashboardFragment.getAuthenticationUiContract();
        if (value != null) {
            // This is the three-argument overload, so no billingEnabled value is passed.
            value.launch(baseActivity, 0, false);
        }
    }
}
