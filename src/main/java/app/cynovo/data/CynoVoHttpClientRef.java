package app.cynovo.data;

import org.kodein.di.TypeReference;

/**
 * Empty subclass whose type argument keys the tagged CynoVoHttpClient binding.
 */
public final class CynoVoHttpClientRef extends TypeReference<CynoVoHttpClient> {
}
