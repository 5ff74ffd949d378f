/*
 * Binding body for the "omAuthInterceptor" SessionInterceptor. It takes nothing from the
 * container, only checks that the receiver is non-null, and calls the two-argument constructor
 * with null and 1.
 */
package app.cynovo.data;

public final class DefaultAuthInterceptorFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DefaultAuthInterceptorFactory INSTANCE = new DefaultAuthInterceptorFactory();

    public DefaultAuthInterceptorFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((org.kodein.di.bindings.NoArgSimpleBindingKodein) o, "$receiver");
        return new SessionInterceptor(null, 1);
    }
}
