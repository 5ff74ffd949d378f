package app.dashboard.listeners;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import z.u.c.i;

public final class DelayedLoadedConsumer implements w.p.u_2 {

    /**
     * On any list emission, schedules LOADED on the main looper 100 ms later. The list contents
     * are ignored.
     */
    @Override public final void c(Object value) {
        w.p.r target = this.target;
        List list = (List) value;
        i.f(target, "$this_apply");
        (new Handler(Looper.getMainLooper())).postDelayed((Runnable) (new LoadedRunnable(target)), 100L);
    }

    public DelayedLoadedConsumer(w.p.r target) {
        this.target = target;
    }

    public final w.p.r target;
}
