package app.login.hack;

import w.c.a.c.a;

public final class NotBlankPredicate implements a {

    public static final NotBlankPredicate INSTANCE = new NotBlankPredicate();

    @Override
    public final Object a(Object it) {
        String it_1 = (String) it;
        // Null gives false. Any other string gives the negation of z.a0.h.n.
        return !(it_1 == null || z.a0.h.n(it_1));
    }
}
