package app.core.ui.module;

import com.orange.omnis.main.ui.MainActivity;

/**
 * Shows the authentication error for each emitted page index. Null emissions are ignored.
 */
public final class PageIndexObserver implements w.p.u_2 {
    public final MainActivity mainActivity;

    @Override
    public final void c(Object o) {
        MainActivity mainActivity = this.mainActivity;
        Integer num = (Integer) o;
        z.y.k<Object>[] kPropertyArr = MainActivity.$$delegatedProperties;
        z.u.c.i.f(mainActivity, "this$0");
        if (num != null) {
            mainActivity.showAuthError(num.intValue());
        }
    }

    public PageIndexObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
