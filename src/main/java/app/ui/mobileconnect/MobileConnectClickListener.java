/*
 * Handles a tap by starting MobileConnectAuthenticationActivity from the fragment's host activity;
 * the intent carries no extras.
 */
package app.ui.mobileconnect;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.orange.omnis.library.authentication.ui.mobileconnect.MobileConnectAuthenticationActivity;

public final class MobileConnectClickListener implements View.OnClickListener {
    public final MobileConnectFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        fragment.startActivity(new Intent(fragment.getActivity(), MobileConnectAuthenticationActivity.class));
    }

    public MobileConnectClickListener(MobileConnectFragment fragment) {
        this.fragment = fragment;
    }

}
