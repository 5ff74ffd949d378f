package topup.api;

import app.http.ApiFactory;

import org.kodein.di.TypeReference;

/**
 * Carries ApiFactory; TopupApiFactory uses it to look up the factory tagged "EdenHttpClient".
 */
public final class ApiFactoryRef extends TypeReference<ApiFactory> {
    public ApiFactoryRef() {
    }
}
