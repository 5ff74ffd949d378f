package app.cynovo.data;

import cynovo.api.CynoVoApi;

import u.a.a.l0;

/**
 * Empty subclass whose type argument keys the untagged CynoVoApi binding.
 */
public final class HttpApiClientRef extends l0<CynoVoApi> {
}
