/*
 * Type token for TopUpApi, the created type of TopupModuleInit's API singleton.
 */
package topup.api;

import app.topup.api.TopUpApi;

import org.kodein.di.TypeReference;

public final class TopUpApiInstanceRef extends TypeReference<TopUpApi> {
    public TopUpApiInstanceRef() {
    }
}
