package app.cynovo.data;

import java.util.List;

/**
 * Passes the list through unchanged, for enqueueCall.
 */
public final class ListIdentity extends z.u.c.k implements z.u.b.l {
    public static final ListIdentity INSTANCE = new ListIdentity();

    @Override
    public Object y(Object obj) {
        List list = (List) obj;
        z.u.c.i.f(list, "it");
        return list;
    }

    public ListIdentity() {
        super(1);
    }
}
