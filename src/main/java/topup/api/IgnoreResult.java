package topup.api;

import z.n;
import z.u.b.l;
import z.u.c.i;
import z.u.c.k;

/**
 * Discards its argument and returns n.a.
 */
public final class IgnoreResult extends k implements l {
    public static final IgnoreResult INSTANCE = new IgnoreResult();

    @Override
    public Object y(Object o) {
        i.f((n) o, "it");
        return n.a;
    }

    public IgnoreResult() {
        super(1);
    }
}
