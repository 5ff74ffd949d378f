package app.cynovo.viewmodel;

import u.a.a.l0;

/**
 * ViewModelFactory passes its a field into the repository lookup.
 */
public final class CynoVoRepositoryRef extends l0<CynoVoRepository> {}
