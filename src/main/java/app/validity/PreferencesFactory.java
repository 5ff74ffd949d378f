package app.validity;

import android.content.SharedPreferences;

import u.a.a.k;
import u.a.a.l;
import u.a.a.l0;

import z.u.c.i;

/**
 * Wraps the SharedPreferences taken from the container in a ValidityPreferences; it is the factory
 * of the ValidityPreferences binding.
 */
public final class PreferencesFactory extends z.u.c.k implements z.u.b.l {
    public static final PreferencesFactory INSTANCE = new PreferencesFactory();

    @Override
    public Object y(Object arg) {
        k containerBuilder = (u.a.a.u0.l) arg;
        i.f(containerBuilder, "$receiver");
        l factoryProvider = containerBuilder.d();
        l0<SharedPreferences> typeReference = new SharedPreferencesRef();
        z.e_2 lazy = u.a.a.a.a_4;
        i.g(typeReference, "ref");
        SharedPreferences validityPreferences = (SharedPreferences) factoryProvider.a(u.a.a.a.a(typeReference.a), null);
        return new ValidityPreferences(validityPreferences);
    }

    public PreferencesFactory() {
        super(1);
    }
}
