package app.cynovo.data;

import cynovo.api.CynoVoApi;

import org.kodein.di.TypeReference;

/**
 * Empty subclass used to fetch the untagged CynoVoApi for the repository.
 */
public final class HttpApiClientProvider extends TypeReference<CynoVoApi> {
}
