/*
 * Builds the TransferOMApi for the DI container as a shared one-argument Kotlin function. Given
 * the binding context, it fetches the CynoVoHttpClient tagged "omHttpClient" and asks it to create
 * the TransferOMApi interface.
 */
package app.transfer.cynovo.impl;

import app.cynovo.data.CynoVoHttpClient;
import app.transfer.api.TransferOMApi;

import org.kodein.di.bindings.NoArgSimpleBindingKodein;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CynoVoApiProvider extends Lambda<TransferOMApi> implements Function1<NoArgSimpleBindingKodein, TransferOMApi> {

    public static final CynoVoApiProvider INSTANCE = new CynoVoApiProvider();

    public CynoVoApiProvider() {
        // Arity 1 matches the single NoArgSimpleBindingKodein argument of invoke.
        super(1);
    }

    @Override
    public TransferOMApi invoke(NoArgSimpleBindingKodein p) {
        // Lazily resolves the HTTP client bound under the "omHttpClient" tag and builds the API from it
        return ((CynoVoHttpClient) org.kodein.di.KodeinAwareKt.Instance(p.getKodein(),
                org.kodein.di.TypesKt.TT(new HttpClientTypeToken().getSuperType()), "omHttpClient")
                .provideDelegate(null, TransferCynoVoDi.delegatedProperties[0]).getValue()).createApi(TransferOMApi.class);
    }

}
