package app.topup.data;

import app.cynovo.data.CynoVoHttpClient;

import org.kodein.di.TypeReference;

/**
 * Empty subclass carrying CynoVoHttpClient. CynoVoApiFactory uses it to look up the
 * tagged HTTP client.
 */
public final class OmHttpClientRef extends TypeReference<CynoVoHttpClient> {
}
