package app.cynovo.data;

import cynovo.api.CynoVoApi;

import u.a.a.l0;

/**
 * Empty subclass used to fetch the untagged CynoVoApi for the repository.
 */
public final class HttpApiClientProvider extends l0<CynoVoApi> {
}
