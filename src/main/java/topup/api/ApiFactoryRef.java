package topup.api;

import app.http.ApiFactory;

import u.a.a.l0;

/**
 * Carries ApiFactory; TopupApiFactory uses it to look up the factory tagged "EdenHttpClient".
 */
public final class ApiFactoryRef extends l0<ApiFactory> {
    public ApiFactoryRef() {
    }
}
