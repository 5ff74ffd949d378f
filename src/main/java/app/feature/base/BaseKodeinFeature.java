/*
 * Abstract base for features that resolve their dependencies through Kodein. The constructor
 * stores the context, the keyword resource and the tag, and sets up two lazy delegates. One finds
 * the Kodein container nearest to the context; the other looks up UserPreferences in that
 * container. Neither lookup runs in the constructor; both run on first access.
 */
package app.feature.base;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.Kodein;

import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinProperty;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.kodein.di.android.ClosestKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class BaseKodeinFeature implements KodeinAware {
    /**
     * Property handles for the two delegates: index 0 is userPreferences and index 1 is kodein.
     * The constructor passes them to provideDelegate in that order.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(BaseKodeinFeature.class, "userPreferences", "getUserPreferences()Lcom/orange/omnis/domain/user/UserPreferences;", 0)), Reflection.property1(new PropertyReference1Impl(BaseKodeinFeature.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0))};

    public final Context context;

    /**
     * Resolved from this feature's own Kodein, through getKodein.
     */
    public final Lazy userPreferences$delegate;

    @NotNull
    public final Lazy kodein$delegate;

    /** String of the feature's search keywords, separated by commas. */
    public final int keywordsRes;

    /** The tag of the menu entries that open the feature. */
    @NotNull
    public final String featureTag;

    /**
     * Base for features that take their dependencies from Kodein and that the feature search finds
     * by their keywords. Only context and featureTag are null-checked.
     */
    public BaseKodeinFeature(@NotNull Context context, int keywordsRes, int descriptionRes, @NotNull String featureTag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(featureTag, "featureTag");
        this.context = context;
        this.keywordsRes = keywordsRes;
        this.featureTag = featureTag;
        // The TypeReference subclass keeps the generic type that erasure would drop, so Kodein can
        // find the UserPreferences binding.
        TypeReference ref = new UserPreferencesRef();
        Intrinsics.checkNotNull(ref, "ref");
        KodeinProperty userPreferencesProperty = KodeinAwareKt.Instance(this, TypesKt.TT(ref), null);
        KProperty[] delegatedProperties = $$delegatedProperties;
        // This lookup goes through getKodein, so userPreferences must not be read before
        // kodein$delegate is assigned two lines below.
        this.userPreferences$delegate = userPreferencesProperty.provideDelegate(this, delegatedProperties[0]);
        Intrinsics.checkNotNull(context, "context");
        // closestKodein finds the nearest Kodein container reachable from the given context.
        this.kodein$delegate = ClosestKt.closestKodein(context).provideDelegate(this, delegatedProperties[1]);
    }

    @Override
    @NotNull
    public KodeinContext<?> getKodeinContext() {
        // No specific context object is used, so bindings resolve in the any-context scope.
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    @NotNull
    public Kodein getKodein() {
        return (Kodein) this.kodein$delegate.getValue();
    }

    @Override
    @Nullable
    public KodeinTrigger getKodeinTrigger() {
        // A null trigger means each retrieval runs on first access.
        return null;
    }
}
