package app.mobile.common.universe.cynovo;

import app.mobile.common.universe.cynovo.usecase.CynoVoUseCase;

import org.kodein.di.TypeReference;

/**
 * Type key under which CynoVoUseCase is bound, tagged with its class name.
 */
public final class ConfigUseCaseRef extends TypeReference<CynoVoUseCase> {
}
