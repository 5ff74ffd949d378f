package analytics.provider;

import android.content.Context;

import u.a.a.TypeReference;
import u.a.a.u0.SimpleBindingKodein;

import z.u.b.Function1;
import z.u.c.Intrinsics;
import z.u.c.Lambda;

/**
 * Builds the NorleNorNotificationHandler singleton from the Context bound in the container.
 * No other dependency is read.
 */
public final class ConfigFactory extends Lambda implements Function1 {
    public static final ConfigFactory instance = new ConfigFactory();

    public ConfigFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        u.a.a.k kodeinReceiver = (SimpleBindingKodein) obj;
        Intrinsics.f(kodeinReceiver, "$receiver");
        u.a.a.l dkodein = kodeinReceiver.d();
        TypeReference contextRef = new ContextToken();
        // Reading this field initializes the type helper class.
        z.e_2 typesField = u.a.a.a.a_4;
        Intrinsics.g(contextRef, "ref");
        Context context = (Context) dkodein.a(u.a.a.a.a(contextRef.a), null);
        return new NorleNorNotificationHandler(context);
    }
}
