/*
 * Maps a user to its main MSISDN, or to null when there is no user.
 */
package care.subscription.viewmodel;

import com.orange.omnis.domain.user.User;

import androidx.arch.core.util.Function;

public final class UserNameMapper implements Function {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final UserNameMapper INSTANCE = new UserNameMapper();

    @Override
    public final Object apply(Object obj) {
        User user = (User) obj;
        return user == null ? null : user.getMainMsisdn();
    }
}
