package app.cynovo.data;

import com.orange.omnis.universe.cynovo.domain.UserOMInfo;

/**
 * Hands the result to callback through e.e.a.a.a.W, both in the success branch and in the failure
 * branch. The cast makes a wrong value type fail here.
 */
public final class UserOMInfoCallback extends z.u.c.k implements z.u.b.l {
    public final z.u.b.l callback;

    @Override
    public Object y(Object obj) {
        Object value = ((z.i) obj).a_4;
        if (!(value instanceof z.i.a)) {
            UserOMInfo data = (UserOMInfo) value;
            e.e.a.a.a.W(value, this.callback);
        }
        Throwable exception = z.i.a(value);
        if (exception != null) {
            e.e.a.a.a.W(value, this.callback);
        }
        return z.n.a;
    }

    public UserOMInfoCallback(z.u.b.l function1) {
        super(1);
        this.callback = function1;
    }

}
