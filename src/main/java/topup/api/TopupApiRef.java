package topup.api;

import app.topup.api.TopUpApi;

import u.a.a.l0;

/**
 * Subclass that fixes TopUpApi as the type argument; TopupModuleInit uses it as the binding key.
 */
public final class TopupApiRef extends l0<TopUpApi> {
    public TopupApiRef() {
    }
}
