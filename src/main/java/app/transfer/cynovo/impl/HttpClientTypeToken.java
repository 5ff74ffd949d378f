package app.transfer.cynovo.impl;

import app.cynovo.data.CynoVoHttpClient;

import org.kodein.di.TypeReference;

/**
 * Captures CynoVoHttpClient for the tagged lookup made in CynoVoApiProvider.
 */
public final class HttpClientTypeToken extends TypeReference<CynoVoHttpClient> {

}
