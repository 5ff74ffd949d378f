package topup.api;

import app.topup.api.TopUpApi;

import u.a.a.l0;

/**
 * Carries TopUpApi; TopupRepositoryFactory uses it to fetch the client it wraps.
 */
public final class TopupClientRef extends l0<TopUpApi> {
    public TopupClientRef() {
    }
}
