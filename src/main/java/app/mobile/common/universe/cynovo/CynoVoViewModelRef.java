package app.mobile.common.universe.cynovo;

import org.kodein.di.TypeReference;

/**
 * Type key under which CynoVoViewModel is bound in the UI module.
 */
public final class CynoVoViewModelRef extends TypeReference<CynoVoViewModel> {
}
