package topup.api;

import eden.api.EdenClient;

import org.kodein.di.TypeReference;

/**
 * Carries EdenClient (the ApiFactory bound under "EdenHttpClient"); TopupApiFactory uses it to look up the factory tagged "EdenHttpClient".
 */
public final class ApiFactoryRef extends TypeReference<EdenClient> {
    public ApiFactoryRef() {
    }
}
