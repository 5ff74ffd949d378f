/*
 * Kodein creator for the repository singleton: it pulls the untagged TopUpApi from the container's
 * direct view and wraps it in a new TopupRepository. The argument must be a
 * NoArgSimpleBindingKodein or the cast throws ClassCastException, and the lookup fails if no
 * untagged TopUpApi binding exists.
 */
package topup.api;

import app.topup.api.TopUpApi;

import org.kodein.di.TypeReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopupRepositoryFactory extends Lambda implements Function1 {
    public static final TopupRepositoryFactory INSTANCE = new TopupRepositoryFactory();

    @Override
    public Object invoke(Object o) {
        org.kodein.di.DKodeinAware receiver = (org.kodein.di.bindings.NoArgSimpleBindingKodein) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        org.kodein.di.DKodein kodein = receiver.getDkodein();
        TypeReference ref = new TopupClientRef();
        Intrinsics.checkNotNull(ref, "ref");
        return new TopupRepository((TopUpApi) kodein.Instance(org.kodein.di.TypesKt.TT(ref.getSuperType()), null));
    }

    public TopupRepositoryFactory() {
        super(1);
    }
}
