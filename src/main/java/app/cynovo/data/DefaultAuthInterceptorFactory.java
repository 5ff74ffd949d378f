package app.cynovo.data;

/**
 * Ignores the receiver after its null check and builds a new SessionInterceptor on each call.
 */
public final class DefaultAuthInterceptorFactory extends z.u.c.k implements z.u.b.l {
    public static final DefaultAuthInterceptorFactory INSTANCE = new DefaultAuthInterceptorFactory();

    public DefaultAuthInterceptorFactory() {
        super(1);
    }

    @Override
    public Object y(Object o) {
        z.u.c.i.f((u.a.a.u0.l) o, "$receiver");
        return new SessionInterceptor(null, 1);
    }
}
