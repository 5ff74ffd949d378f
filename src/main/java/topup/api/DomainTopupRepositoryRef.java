/*
 * Type token for topup.domain.TopupRepository, the repository's binding key in TopupModuleInit.
 */
package topup.api;

import org.kodein.di.TypeReference;

public final class DomainTopupRepositoryRef extends TypeReference<topup.domain.TopupRepository> {
    public DomainTopupRepositoryRef() {
    }
}
