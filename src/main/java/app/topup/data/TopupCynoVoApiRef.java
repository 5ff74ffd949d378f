package app.topup.data;

import topup.om.network.TopupOMApi;

import u.a.a.l0;

/**
 * Empty subclass whose only content is its type argument, TopupOMApi. ModuleBindings uses it to
 * key the API binding.
 */
public final class TopupCynoVoApiRef extends l0<TopupOMApi> {
}
