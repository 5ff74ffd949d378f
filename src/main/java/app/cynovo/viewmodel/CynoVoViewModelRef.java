package app.cynovo.viewmodel;

import org.kodein.di.TypeReference;

/**
 * Lookup key for the view model interface. ModuleBindings binds under this type, so lookups must
 * ask for it: the wallet universe service, which is the view model interface with the names the
 * card, the universe and the flows call (a lookup of CynoVoViewModel finds it as its one subtype).
 */
public final class CynoVoViewModelRef extends TypeReference<CynoVoUniverseService> {}
