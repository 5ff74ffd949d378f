package topup.api;

import u.a.a.l0;

/**
 * This names the concrete topup.api.TopupRepository, used as the entry type for the domain
 * binding.
 */
public final class TopupRepositoryRef extends l0<TopupRepository> {
    public TopupRepositoryRef() {
    }
}
