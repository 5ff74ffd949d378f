/*
 * Click handler that opens the authentication UI for a ProspectFragment. At click time it looks up
 * the fragment's activity and the fragment's AuthenticationUiContract. When the activity is a
 * BaseActivity and the contract is present, it calls launch with that activity.
 */
package app.dashboard.listeners;

import android.view.View;

import app.login.callback.AuthenticationUiContract;
import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenClickListener implements View.OnClickListener {

    @Override public final void onClick(View view) {
        ProspectFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The activity is read when the click happens, so a fragment that has been detached since
        // then yields null and the click does nothing.
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();

        BaseActivity baseActivity = null;
        // Nothing happens when getActivity() gives no BaseActivity, including null, or when the contract
        // holds no listener.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }

        if (baseActivity != null) {
            AuthenticationUiContract listener = fragment.getAuthenticationUiContract();
            if (listener != null) {
                listener.launch(baseActivity, 0, false, true);
            }
        }
    }

    public OpenClickListener(ProspectFragment fragment) {
        this.fragment = fragment;
    }

    public final ProspectFragment fragment;
}
