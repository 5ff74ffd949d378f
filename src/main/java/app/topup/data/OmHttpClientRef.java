package app.topup.data;

import app.cynovo.data.CynoVoHttpClient;

import u.a.a.l0;

/**
 * Empty subclass carrying CynoVoHttpClient. CynoVoApiFactory uses it to look up the
 * tagged HTTP client.
 */
public final class OmHttpClientRef extends l0<CynoVoHttpClient> {
}
