/*
 * Identity function for UserOMInfo: the shared INSTANCE casts its argument, rejects null with a
 * check naming "it", and returns the same object; fetchUserInfo passes it to enqueueCall.
 */
package app.cynovo.data;

import com.orange.omnis.universe.cynovo.domain.UserOMInfo;

public final class UserOMInfoIdentity extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final UserOMInfoIdentity INSTANCE = new UserOMInfoIdentity();

    @Override
    public Object invoke(Object obj) {
        UserOMInfo userOMInfo = (UserOMInfo) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userOMInfo, "it");
        return userOMInfo;
    }

    public UserOMInfoIdentity() {
        super(1);
    }
}
