package unnamed;

/**
 * Both kinds behave alike and always return the unit value. The argument must be a z.i; any other
 * kind throws NullPointerException.
 */
public final class FieldSelectorLambda extends z.u.c.k implements z.u.b.l {
    public static final FieldSelectorLambda FIRST = new FieldSelectorLambda(0);
    public static final FieldSelectorLambda SECOND = new FieldSelectorLambda(1);
    public final int kind;

    @Override
    public final Object y(Object pair) {
        z.n unit = z.n.a;
        int size = this.kind;
        if (size != 0) {
            if (size != 1) {
                throw null;
            }
            Object first = ((z.i) pair).a_4;
            return unit;
        }
        Object first = ((z.i) pair).a_4;
        return unit;
    }

    public FieldSelectorLambda(int i) {
        super(1);
        this.kind = i;
    }
}
