package app.topup.data;

import topup.om.network.TopupOMApi;

import u.a.a.l0;

/**
 * Empty subclass carrying TopupOMApi. TopupRepositoryFactory uses it to fetch the API for the
 * repository.
 */
public final class CynoVoApiProviderRef extends l0<TopupOMApi> {
}
