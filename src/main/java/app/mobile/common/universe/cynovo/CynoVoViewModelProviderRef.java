package app.mobile.common.universe.cynovo;

import org.kodein.di.TypeReference;

/**
 * Type key naming CynoVoViewModel as the type the provider creates.
 */
public final class CynoVoViewModelProviderRef extends TypeReference<CynoVoViewModel> {
}
