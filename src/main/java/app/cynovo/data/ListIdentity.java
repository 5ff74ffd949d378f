/*
 * Identity function for lists: the shared INSTANCE casts its argument to a raw List, rejects null
 * and returns the same list; fetchBalances gives it to enqueueCall.
 */
package app.cynovo.data;

import java.util.List;

public final class ListIdentity extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ListIdentity INSTANCE = new ListIdentity();

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        return list;
    }

    public ListIdentity() {
        super(1);
    }
}
