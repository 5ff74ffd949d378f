package topup.api;

import app.topup.api.TopUpApi;

import u.a.a.l0;

/**
 * Also carries TopUpApi; TopupModuleInit uses it as the entry type for TopupApiFactory's binding.
 */
public final class ApiHttpClientRef extends l0<TopUpApi> {
    public ApiHttpClientRef() {
    }
}
