package app.cynovo.data;

import u.a.a.l0;

/**
 * Empty subclass that names CynoVoHttpClient as the type its binding creates.
 */
public final class CynoVoHttpClientBinding extends l0<CynoVoHttpClient> {
}
