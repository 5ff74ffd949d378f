package app.cynovo.data;

import u.a.a.l0;

/**
 * Empty subclass that names CynoVoUniverseImpl as the type the repository binding creates.
 */
public final class CynoVoConfigRef extends l0<CynoVoUniverseImpl> {
}
