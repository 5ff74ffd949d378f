/*
 * Maps a user to a display string: the e-mail when it is not blank, otherwise the main number. A
 * null user gives null.
 */
package app.dashboard;

import com.orange.omnis.domain.user.User;

public final class UserDisplayNameMapper implements androidx.arch.core.util.Function {
    /**
     * The mapper holds no state, so one shared instance serves every caller.
     */
    public static final UserDisplayNameMapper instance = new UserDisplayNameMapper();

    @Override
    public final Object apply(Object o) {
        String str = null;
        User user = (User) o;
        String email = user == null ? null : user.getEmail();
        // A blank e-mail falls back to the main number.
        if (email != null && !kotlin.text.StringsKt.isBlank(email)) {
            if (user != null) {
                str = user.getEmail();
            }
        } else if (user != null) {
            str = user.getMainMsisdn();
        }
        return str;
    }
}
