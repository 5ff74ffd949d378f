package app.core.ui.module;

import analytics.base.BaseAnalytics;

import com.orange.omnis.domain.user.User;
import com.orange.omnis.main.ui.MainActivity;

/**
 * Sends the current user's id and display name to the analytics in chatSupport, and only when one
 * is set.
 */
public final class UserObserver implements w.p.u_2 {
    public final MainActivity mainActivity;

    @Override
    public final void c(Object o) {
        String str;
        MainActivity mainActivity = this.mainActivity;
        User user = (User) o;
        z.y.k<Object>[] kPropertyArr = MainActivity.$$delegatedProperties;
        z.u.c.i.f(mainActivity, "this$0");
        BaseAnalytics baseAnalytics = (BaseAnalytics) mainActivity.chatSupport.getValue();
        if (baseAnalytics != null) {
            String str2 = null;
            str = user == null ? null : user.firstname + " " + user.lastname;
            // A blank full name falls back to the main number.
            if (str == null || z.a0.h.n(str)) {
                str = null;
            }
            if (str == null) {
                str = user == null ? null : user.mainMsisdn;
            }
            if (user != null) {
                str2 = user.id;
            }
            // For a null user, logEvent still runs, with both id and name null.
            baseAnalytics.logEvent(str2, str);
        }
    }

    public UserObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
