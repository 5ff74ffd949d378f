/*
 * Type token for TopUpApi, the key TopupModuleInit binds the API under.
 */
package topup.api;

import app.topup.api.TopUpApi;

import org.kodein.di.TypeReference;

public final class TopupApiRef extends TypeReference<TopUpApi> {
    public TopupApiRef() {
    }
}
