/*
 * Reacts to a Boolean completion signal. Once the signal turns true, it builds the dashboard in
 * the activity's fragment container, starts watching the page index and passes the launch intent
 * to the deep-link handler. A false value does nothing. The restore flag in the activity's view
 * model is read and then cleared here, and that flag decides where the dashboard starts.
 */
package app.core.ui.module;

import android.os.Bundle;

import app.dashboard.DashboardFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.transition.Fade;
import kotlin.jvm.internal.Intrinsics;

import com.orange.myorange.ocd.R;
import com.orange.omnis.main.ui.MainActivity;

import java.util.Objects;

public final class FinishedObserver implements Observer<Object> {
    public final MainActivity mainActivity;

    @Override
    public final void onChanged(Object o) {
        MainActivity mainActivity = this.mainActivity;
        Boolean bool = (Boolean) o;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "isFinished");
        if (bool.booleanValue()) {
            mainActivity.checkVersion();
            boolean z = mainActivity.getViewModel().restoreFlag;
            if (z) {
                mainActivity.getViewModel().restoreFlag = false;
            }
            // The flag was read before it was cleared, so this run still sees its old value. The
            // start position is the inverse of the flag: flag true gives startPosition 0, flag
            // false gives 1. Because the flag is cleared, only the first completion after it was
            // set starts at 0.
            int i = !z ? 1 : 0;
            Bundle bundle = new Bundle();
            bundle.putInt("startPosition", i);
            DashboardFragment dashboardFragment = new DashboardFragment();
            dashboardFragment.setArguments(bundle);
            dashboardFragment.setEnterTransition(new Fade(Fade.IN));
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment goes in under the tag "dashboard" and replaces whatever the container
            // held. commit() is asynchronous, so the fragment is not yet attached when the next
            // lines run.
            transaction.replace(R.id.fragment_container, dashboardFragment, "dashboard");
            transaction.commit();
            // Page index changes are observed only after the dashboard is placed, and the
            // observation is tied to the activity's lifecycle.
            mainActivity.getViewModel().getPageIndex().observe(mainActivity, new PageIndexObserver(mainActivity));
            mainActivity.handleDeepLink(mainActivity.getIntent());
        }
    }

    public FinishedObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
