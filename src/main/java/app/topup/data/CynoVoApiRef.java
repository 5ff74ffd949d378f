package app.topup.data;

import topup.om.network.TopupOMApi;

import u.a.a.l0;

/**
 * Empty subclass carrying TopupOMApi. ModuleBindings uses it as the type of the object the API
 * binding produces.
 */
public final class CynoVoApiRef extends l0<TopupOMApi> {
}
