package app.core.ui.module;

/**
 * Copies the emitted value into the target. Null and false both become false.
 */
public final class ForwardBooleanObserver implements w.p.u_2 {
    public final w.p.r targetLiveData;

    @Override
    public final void c(Object o) {
        w.p.t liveData = this.targetLiveData;
        Boolean bool = (Boolean) o;
        z.u.c.i.f(liveData, "$this_apply");
        liveData.m(z.u.c.i.b(bool, Boolean.TRUE));
    }

    public ForwardBooleanObserver(w.p.r targetLiveData) {
        this.targetLiveData = targetLiveData;
    }
}
