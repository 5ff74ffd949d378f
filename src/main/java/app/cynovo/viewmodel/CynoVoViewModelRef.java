package app.cynovo.viewmodel;

import org.kodein.di.TypeReference;

/**
 * Lookup key for the view model interface. ModuleBindings binds under this type, so lookups must
 * ask for it.
 */
public final class CynoVoViewModelRef extends TypeReference<CynoVoViewModel> {}
