package app.mobile.common.universe.cynovo;

import app.mobile.common.universe.cynovo.service.CynoVoUniverseService;

import u.a.a.l0;

/**
 * Type key resolving the CynoVoUniverseService passed to the view model constructor.
 */
public final class UniverseServiceRef extends l0<CynoVoUniverseService> {
}
