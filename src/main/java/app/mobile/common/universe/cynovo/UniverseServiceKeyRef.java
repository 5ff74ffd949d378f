package app.mobile.common.universe.cynovo;

import app.cynovo.viewmodel.CynoVoUniverseService;

import org.kodein.di.TypeReference;

/**
 * Type key resolving the CynoVoUniverseService used to build CynoVoUseCase.
 */
public final class UniverseServiceKeyRef extends TypeReference<CynoVoUniverseService> {
}
