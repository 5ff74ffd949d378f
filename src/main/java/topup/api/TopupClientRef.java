/*
 * Type token for TopUpApi, used by TopupRepositoryFactory to fetch the untagged API.
 */
package topup.api;

import app.topup.api.TopUpApi;

import org.kodein.di.TypeReference;

public final class TopupClientRef extends TypeReference<TopUpApi> {
    public TopupClientRef() {
    }
}
