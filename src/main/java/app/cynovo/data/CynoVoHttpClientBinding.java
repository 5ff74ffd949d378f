package app.cynovo.data;

import org.kodein.di.TypeReference;

/**
 * Empty subclass that names CynoVoHttpClient as the type its binding creates.
 */
public final class CynoVoHttpClientBinding extends TypeReference<CynoVoHttpClient> {
}
