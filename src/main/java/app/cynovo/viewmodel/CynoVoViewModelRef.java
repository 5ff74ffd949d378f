package app.cynovo.viewmodel;

import u.a.a.l0;

/**
 * Lookup key for the view model interface. ModuleBindings binds under this type, so lookups must
 * ask for it.
 */
public final class CynoVoViewModelRef extends l0<CynoVoViewModel> {}
