package app.cynovo.data;

import org.kodein.di.TypeReference;

/**
 * Empty subclass that names CynoVoUniverseImpl as the type the repository binding creates.
 */
public final class CynoVoUniverseImplRef extends TypeReference<CynoVoUniverseImpl> {
}
