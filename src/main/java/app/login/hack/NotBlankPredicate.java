/*
 * Maps a String to true when it is non-null and has a non-whitespace character; null, empty or
 * blank text gives false.
 */
package app.login.hack;

import androidx.arch.core.util.Function;

public final class NotBlankPredicate implements Function<Object, Object> {

    public static final NotBlankPredicate INSTANCE = new NotBlankPredicate();

    @Override
    public final Object apply(Object it) {
        String it_1 = (String) it;
        return !(it_1 == null || kotlin.text.StringsKt.isBlank(it_1));
    }
}
