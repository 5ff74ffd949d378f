package app.cynovo.data;

import com.orange.omnis.universe.cynovo.domain.UserOMSession;

/**
 * Passes the UserOMSession through unchanged, as the mapping step that enqueueCall takes.
 */
public final class UserOMSessionIdentity extends z.u.c.k implements z.u.b.l {
    public static final UserOMSessionIdentity INSTANCE = new UserOMSessionIdentity();

    @Override
    public Object y(Object obj) {
        UserOMSession userOMSession = (UserOMSession) obj;
        z.u.c.i.f(userOMSession, "it");
        return userOMSession;
    }

    public UserOMSessionIdentity() {
        super(1);
    }
}
