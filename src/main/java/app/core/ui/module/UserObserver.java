/*
 * On each user change, sends the user's id and a display value to the activity's chat support, if
 * there is one. The display value is the full name, or the main number when the name is blank.
 */
package app.core.ui.module;

import analytics.base.BaseAnalytics;

import com.orange.omnis.domain.user.User;
import com.orange.omnis.main.ui.MainActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserObserver implements Observer<Object> {
    public final MainActivity mainActivity;

    @Override
    public final void onChanged(Object o) {
        String str;
        MainActivity mainActivity = this.mainActivity;
        User user = (User) o;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        BaseAnalytics baseAnalytics = mainActivity.getChatSupport();
        // Without chat support nothing is logged, not even for a null user.
        if (baseAnalytics != null) {
            String str2 = null;
            // A null user leaves the name, the number and the id all null, so logEvent receives
            // (null, null).
            str = user == null ? null : user.getFirstname() + " " + user.getLastname();
            // A blank full name falls back to the main number.
            if (str == null || StringsKt.isBlank(str)) {
                str = null;
            }
            if (str == null) {
                str = user == null ? null : user.getMainMsisdn();
            }
            if (user != null) {
                str2 = user.getId();
            }
            // The id goes first and the display value second.
            baseAnalytics.logEvent(str2, str);
        }
    }

    public UserObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
