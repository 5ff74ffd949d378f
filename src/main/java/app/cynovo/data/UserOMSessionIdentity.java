/*
 * Identity function for UserOMSession values: the shared INSTANCE casts its argument, rejects null
 * with a check naming "it", and returns the same object unchanged; fetchSession passes it to
 * enqueueCall.
 */
package app.cynovo.data;

import com.orange.omnis.universe.cynovo.domain.UserOMSession;

public final class UserOMSessionIdentity extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final UserOMSessionIdentity INSTANCE = new UserOMSessionIdentity();

    @Override
    public Object invoke(Object obj) {
        UserOMSession userOMSession = (UserOMSession) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userOMSession, "it");
        return userOMSession;
    }

    public UserOMSessionIdentity() {
        super(1);
    }
}
