package unnamed;

/**
 * Both kinds behave alike and always return the unit value. The argument must be a kotlin.Triple; any other
 * kind throws NullPointerException.
 */
public final class FieldSelectorLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final FieldSelectorLambda FIRST = new FieldSelectorLambda(0);
    public static final FieldSelectorLambda SECOND = new FieldSelectorLambda(1);
    public final int kind;

    @Override
    public final Object invoke(Object pair) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int size = this.kind;
        if (size != 0) {
            if (size != 1) {
                throw null;
            }
            Object first = ((kotlin.Triple) pair).getFirst();
            return unit;
        }
        Object first = ((kotlin.Triple) pair).getFirst();
        return unit;
    }

    public FieldSelectorLambda(int i) {
        super(1);
        this.kind = i;
    }
}
