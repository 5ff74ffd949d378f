package app.feature.base;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.Kodein;

import u.a.a.b0_2;
import u.a.a.d0_2;
import u.a.a.h;
import u.a.a.l0;
import u.a.a.q;
import u.a.a.t0.d;
import u.a.a.y_2;

import z.e_2;
import z.u.c.i;
import z.y.k;
import z.y.w.b.y0.m.k1.c;

public abstract class BaseKodeinFeature implements q {
    /**
     * Index 0 is userPreferences and index 1 is kodein; the constructor and getKodein look them up
     * by these positions.
     */
    public static final k[] $$delegatedProperties = {e.e.a.a.a.Q(BaseKodeinFeature.class, "userPreferences", "getUserPreferences()Lcom/orange/omnis/domain/user/UserPreferences;", 0), e.e.a.a.a.Q(BaseKodeinFeature.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0)};

    public final Context context;

    public final e_2 userPreferences$delegate;

    @NotNull
    public final e_2 kodein$delegate;

    /**
     * Base for features that take their dependencies from Kodein. The two int parameters are never
     * read, and only context and featureTag are null-checked.
     */
    public BaseKodeinFeature(@NotNull Context context, int reserved1, int reserved2, @NotNull String featureTag) {
        i.f(context, "context");
        i.f(featureTag, "featureTag");
        this.context = context;
        l0 ref = new UserPreferencesRef();
        e_2 defaultLazy = u.a.a.a.a_4;
        i.g(ref, "ref");
        b0_2 userPreferencesProperty = c.f(this, u.a.a.a.a(ref.a), null);
        k[] delegatedProperties = $$delegatedProperties;
        this.userPreferences$delegate = userPreferencesProperty.a(this, delegatedProperties[0]);
        i.g(context, "context");
        // The Kodein delegate is bound from the context here and is only read when getKodein is
        // called.
        this.kodein$delegate = new d(new u.a.a.t0.a(context)).a(this, delegatedProperties[1]);
    }

    @Override
    @NotNull
    public y_2<?> getKodeinContext() {
        h instance = h.b;
        return h.a;
    }

    @Override
    @NotNull
    public Kodein getKodein() {
        e_2 delegate = this.kodein$delegate;
        k property = $$delegatedProperties[1];
        return (Kodein) delegate.getValue();
    }

    @Override
    @Nullable
    public d0_2 getKodeinTrigger() {
        return null;
    }
}
