package app.cynovo.data;

import u.a.a.l0;

/**
 * Empty subclass used to fetch the "omHttpClient" binding when creating the API.
 */
public final class CynoVoHttpClientProvider extends l0<CynoVoHttpClient> {
}
