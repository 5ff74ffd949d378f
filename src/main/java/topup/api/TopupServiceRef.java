package topup.api;

import u.a.a.l0;

/**
 * This names the domain TopupRepository interface, not the same-named class in this package.
 */
public final class TopupServiceRef extends l0<app.mobile.core.topup.domain.TopupRepository> {
    public TopupServiceRef() {
    }
}
