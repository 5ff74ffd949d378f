package app.mobile.common.universe.cynovo;

import app.mobile.common.universe.cynovo.usecase.CynoVoUseCase;

import u.a.a.l0;

/**
 * Type key naming CynoVoUseCase as the type the factory creates.
 */
public final class UseCaseRef extends l0<CynoVoUseCase> {
}
