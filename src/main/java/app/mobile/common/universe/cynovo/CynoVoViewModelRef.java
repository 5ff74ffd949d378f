package app.mobile.common.universe.cynovo;

import u.a.a.l0;

/**
 * Type key under which CynoVoViewModel is bound in the UI module.
 */
public final class CynoVoViewModelRef extends l0<CynoVoViewModel> {
}
