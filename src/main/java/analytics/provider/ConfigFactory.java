/*
 * Singleton factory the Kodein container runs to create the NorleNorNotificationHandler binding.
 * It resolves the Context through the container's direct DKodein view, using ContextToken as the
 * type key, and passes it to the handler's constructor.
 */
package analytics.provider;

import android.content.Context;

import org.kodein.di.DKodein;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the NorleNorNotificationHandler singleton from the Context bound in the container.
 * No other dependency is read.
 */
public final class ConfigFactory extends Lambda implements Function1 {
    public static final ConfigFactory instance = new ConfigFactory();

    public ConfigFactory() {
        // Arity 1, because the container calls invoke with the binding receiver as its single
        // argument.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        NoArgSimpleBindingKodein kodeinReceiver = (NoArgSimpleBindingKodein) obj;
        Intrinsics.checkNotNullParameter(kodeinReceiver, "$receiver");
        DKodein dkodein = kodeinReceiver.getDkodein();
        TypeReference contextRef = new ContextToken();
        Intrinsics.checkNotNull(contextRef, "ref");
        // Resolved immediately through DKodein rather than lazily, so a missing Context binding
        // fails while the handler is being created.
        Context context = (Context) dkodein.Instance(TypesKt.TT(contextRef.getSuperType()), null);
        return new NorleNorNotificationHandler(context);
    }
}
