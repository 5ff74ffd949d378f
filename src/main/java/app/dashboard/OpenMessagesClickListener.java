/*
 * Opens the messages screen from the dashboard and replaces the default screen transition with a
 * slide-down.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.orange.myorange.ocd.R;
import com.orange.omnis.main.ui.messages.MessagesActivity;

public final class OpenMessagesClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public OpenMessagesClickListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        DashboardFragment dashboardFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
        dashboardFragment.startActivity(new Intent(dashboardFragment.getContext(), MessagesActivity.class));
        Activity activity = dashboardFragment.getActivity();
        if (activity != null) {
            // overridePendingTransition must follow startActivity to apply to it. A detached
            // fragment has no activity, so the default transition stays.
            activity.overridePendingTransition(R.anim.slide_in_down, R.anim.none);
        }
    }
}
