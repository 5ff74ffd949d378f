package app.cynovo.data;

import com.orange.omnis.universe.cynovo.domain.UserOMInfo;

/**
 * Hands the result to callback through e.e.a.a.a.W, both in the success branch and in the failure
 * branch. The cast makes a wrong value type fail here.
 */
public final class UserOMInfoCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public Object invoke(Object obj) {
        Object value = ((z.i) obj).a_4;
        if (!(value instanceof z.i.a)) {
            UserOMInfo data = (UserOMInfo) value;
            e.e.a.a.a.W(value, this.callback);
        }
        Throwable exception = z.i.a(value);
        if (exception != null) {
            e.e.a.a.a.W(value, this.callback);
        }
        return kotlin.Unit.INSTANCE;
    }

    public UserOMInfoCallback(kotlin.jvm.functions.Function1 function1) {
        super(1);
        this.callback = function1;
    }

}
