/*
 * Maps a User to its main MSISDN, passing null through so an absent user yields a null number, not
 * an exception.
 */
package app.login.hack;

import com.orange.omnis.domain.user.User;
import androidx.arch.core.util.Function;

public final class UserNumberMapper implements Function<Object, Object> {

    public static final UserNumberMapper INSTANCE = new UserNumberMapper();

    @Override
    public final Object apply(Object it) {
        User it_1 = (User) it;
        return it_1 == null ? null : it_1.getMainMsisdn();
    }
}
