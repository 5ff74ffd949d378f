package app.mobile.common.universe.cynovo;

import app.mobile.common.universe.cynovo.service.CynoVoUniverseService;

import org.kodein.di.TypeReference;

/**
 * Type key resolving the CynoVoUniverseService used to build CynoVoUseCase.
 */
public final class UniverseServiceKeyRef extends TypeReference<CynoVoUniverseService> {
}
