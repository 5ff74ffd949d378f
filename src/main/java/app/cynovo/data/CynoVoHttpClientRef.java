package app.cynovo.data;

import u.a.a.l0;

/**
 * Empty subclass whose type argument keys the tagged CynoVoHttpClient binding.
 */
public final class CynoVoHttpClientRef extends l0<CynoVoHttpClient> {
}
