package app.cynovo.data;

import org.kodein.di.TypeReference;

/**
 * Empty subclass used to fetch the "omHttpClient" client when building the API.
 */
public final class CynoVoHttpClientProvider extends TypeReference<CynoVoHttpClient> {
}
