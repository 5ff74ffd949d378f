package app.cynovo.data;

import cynovo.api.CynoVoApi;

import u.a.a.l0;

/**
 * Empty subclass that names CynoVoApi as the type its binding creates.
 */
public final class HttpApiClientBinding extends l0<CynoVoApi> {
}
