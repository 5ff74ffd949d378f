package app.login.observer;

import app.core.ApiError;
import w.p.r;
import w.p.u_2;

public final class ApplyObserver implements u_2 {
    public final r target;

    public ApplyObserver(r target) {
        this.target = target;
    }

    @Override
    public final void c(Object it) {
        r this_apply = target;
        // Any value that is not an ApiError fails this cast with ClassCastException.
        ApiError it_4 = (ApiError) it;
        z.u.c.i.f(this_apply, "$this_apply");
        this_apply.j(it_4);
    }
}
