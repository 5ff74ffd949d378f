/*
 * Kodein creator for the ValidityPreferences singleton. Given the binding receiver, it looks up
 * SharedPreferences in the container and wraps it in a new ValidityPreferences.
 * ValidityModules$Bindings registers INSTANCE as that singleton's creator.
 */
package app.validity;

import android.content.SharedPreferences;

import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;
import org.kodein.di.TypeReference;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PreferencesFactory INSTANCE = new PreferencesFactory();

    @Override
    public Object invoke(Object arg) {
        NoArgSimpleBindingKodein containerBuilder = (NoArgSimpleBindingKodein) arg;
        Intrinsics.checkNotNullParameter(containerBuilder, "$receiver");
        DKodein dkodein = containerBuilder.getDkodein();
        TypeReference<SharedPreferences> preferencesRef = new SharedPreferencesRef();
        Intrinsics.checkNotNull(preferencesRef, "ref");
        // Instance resolves the type read from SharedPreferencesRef's type argument. Without a
        // SharedPreferences binding the lookup fails and no ValidityPreferences is built.
        SharedPreferences sharedPreferences = (SharedPreferences) dkodein.Instance(TypesKt.TT(preferencesRef.getSuperType()), null);
        return new ValidityPreferences(sharedPreferences);
    }

    public PreferencesFactory() {
        super(1);
    }
}
