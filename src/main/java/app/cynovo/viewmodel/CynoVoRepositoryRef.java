package app.cynovo.viewmodel;

import org.kodein.di.TypeReference;

/**
 * ViewModelFactory passes its a field into the repository lookup.
 */
public final class CynoVoRepositoryRef extends TypeReference<CynoVoRepository> {}
