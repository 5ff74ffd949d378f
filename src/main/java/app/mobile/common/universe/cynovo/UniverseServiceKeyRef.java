package app.mobile.common.universe.cynovo;

import app.mobile.common.universe.cynovo.service.CynoVoUniverseService;

import u.a.a.l0;

/**
 * Type key resolving the CynoVoUniverseService used to build CynoVoUseCase.
 */
public final class UniverseServiceKeyRef extends l0<CynoVoUniverseService> {
}
