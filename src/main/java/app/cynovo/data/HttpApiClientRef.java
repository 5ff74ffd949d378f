package app.cynovo.data;

import cynovo.api.CynoVoApi;

import org.kodein.di.TypeReference;

/**
 * Empty subclass whose type argument keys the untagged CynoVoApi binding.
 */
public final class HttpApiClientRef extends TypeReference<CynoVoApi> {
}
