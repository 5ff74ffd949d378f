package app.mobile.common.universe.cynovo;

import app.cynovo.viewmodel.CynoVoUniverseService;

import org.kodein.di.TypeReference;

/**
 * Type key resolving the CynoVoUniverseService passed to the view model constructor.
 */
public final class UniverseServiceRef extends TypeReference<CynoVoUniverseService> {
}
