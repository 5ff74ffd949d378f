package app.cynovo.data;

import com.orange.omnis.universe.cynovo.domain.UserOMInfo;

/**
 * Passes the UserOMInfo through unchanged, as the mapping step for enqueueCall.
 */
public final class UserOMInfoIdentity extends z.u.c.k implements z.u.b.l {
    public static final UserOMInfoIdentity INSTANCE = new UserOMInfoIdentity();

    @Override
    public Object y(Object obj) {
        UserOMInfo userOMInfo = (UserOMInfo) obj;
        z.u.c.i.f(userOMInfo, "it");
        return userOMInfo;
    }

    public UserOMInfoIdentity() {
        super(1);
    }
}
