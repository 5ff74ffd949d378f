/*
 * Type token for the concrete topup.api.TopupRepository, the repository singleton's created type.
 */
package topup.api;

import org.kodein.di.TypeReference;

public final class TopupRepositoryRef extends TypeReference<TopupRepository> {
    public TopupRepositoryRef() {
    }
}
