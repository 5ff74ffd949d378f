package app.mobile.common.universe.cynovo;

import u.a.a.l0;

/**
 * Type key naming CynoVoViewModel as the type the provider creates.
 */
public final class CynoVoViewModelProviderRef extends l0<CynoVoViewModel> {
}
