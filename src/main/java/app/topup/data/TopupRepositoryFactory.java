/*
 * Creation lambda for the repository singleton in ModuleBindings. It resolves TopupOMApi from the
 * binding context and wraps it in a new TopupTransactionRepository. The enclosing Singleton
 * decides how often it runs.
 */
package app.topup.data;

import topup.om.network.TopupOMApi;

import org.kodein.di.TypeReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopupRepositoryFactory extends Lambda implements Function1 {
    public static final TopupRepositoryFactory instance = new TopupRepositoryFactory();

    public TopupRepositoryFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        org.kodein.di.DKodeinAware receiver = (org.kodein.di.bindings.NoArgSimpleBindingKodein) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        org.kodein.di.DKodein kodein = receiver.getDkodein();
        TypeReference cynoVoApiProviderRef = new CynoVoApiProviderRef();
        Intrinsics.checkNotNull(cynoVoApiProviderRef, "ref");
        // The lookup uses a null tag, so it finds only the untagged TopupOMApi binding. If nothing
        // is bound, Kodein throws here and no repository is built.
        TopupOMApi api = (TopupOMApi) kodein.Instance(org.kodein.di.TypesKt.TT(cynoVoApiProviderRef.getSuperType()), null);
        return new TopupTransactionRepository(api);
    }
}
