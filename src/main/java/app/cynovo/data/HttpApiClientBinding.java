package app.cynovo.data;

import cynovo.api.CynoVoApi;

import org.kodein.di.TypeReference;

/**
 * Empty subclass that names CynoVoApi as the type its binding creates.
 */
public final class HttpApiClientBinding extends TypeReference<CynoVoApi> {
}
