package app.mobile.common.universe.cynovo;

import app.mobile.common.universe.cynovo.usecase.CynoVoUseCase;

import org.kodein.di.TypeReference;

/**
 * Type key naming CynoVoUseCase as the type the factory creates.
 */
public final class UseCaseRef extends TypeReference<CynoVoUseCase> {
}
