package app.core.ui.module;

import android.os.Bundle;

import app.client.core.main.ui.dashboard.DashboardFragment;

import com.orange.myorange.ocd.R;
import com.orange.omnis.main.ui.MainActivity;

import java.util.Objects;

/**
 * On a true emission, checks the version, installs the dashboard, starts observing page indexes,
 * then handles the launch intent's deep link.
 */
public final class FinishedObserver implements w.p.u_2 {
    public final MainActivity mainActivity;

    @Override
    public final void c(Object o) {
        MainActivity mainActivity = this.mainActivity;
        Boolean bool = (Boolean) o;
        z.y.k<Object>[] kPropertyArr = MainActivity.$$delegatedProperties;
        z.u.c.i.f(mainActivity, "this$0");
        z.u.c.i.e(bool, "isFinished");
        if (bool.booleanValue()) {
            mainActivity.checkVersion();
            // restoreFlag is used once. A restored start opens the dashboard at position 0 and
            // clears the flag; any other start uses position 1.
            boolean z = mainActivity.getViewModel().restoreFlag;
            if (z) {
                mainActivity.getViewModel().restoreFlag = false;
            }
            int i = !z ? 1 : 0;
            Objects.requireNonNull(DashboardFragment.Companion);
            Bundle bundle = new Bundle();
            bundle.putInt("startPosition", i);
            DashboardFragment dashboardFragment = new DashboardFragment();
            dashboardFragment.Y0(bundle);
            dashboardFragment.F().k = new w.z.c(1);
            w.n.c.a0_2 fragmentManager = mainActivity.F();
            w.n.c.a transaction = new w.n.c.a(fragmentManager);
            transaction.j(R.id.fragment_container, dashboardFragment, "dashboard");
            transaction.g();
            transaction.o();
            mainActivity.getViewModel().pageIndex.f(mainActivity, new PageIndexObserver(mainActivity));
            mainActivity.handleDeepLink(mainActivity.getIntent());
        }
    }

    public FinishedObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
