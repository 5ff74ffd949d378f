package app.mobile.common.universe.cynovo;

import app.mobile.common.universe.cynovo.usecase.CynoVoUseCase;

import u.a.a.l0;

/**
 * Type key under which CynoVoUseCase is bound, tagged with its class name.
 */
public final class ConfigUseCaseRef extends l0<CynoVoUseCase> {
}
