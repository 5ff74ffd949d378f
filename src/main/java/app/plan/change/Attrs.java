package app.plan.change;

/**
 * Holds one constant array and is never instantiated.
 */
public final class Attrs {

    // Attribute resource ids.
    public static final int[] ATTRS = {2130968817, 2130968818};
}
