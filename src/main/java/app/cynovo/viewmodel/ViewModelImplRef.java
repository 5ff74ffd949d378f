package app.cynovo.viewmodel;

import u.a.a.l0;

/**
 * Names the concrete type that ModuleBindings registers ViewModelFactory's output under.
 */
public final class ViewModelImplRef extends l0<CynoVoViewModelImpl> {}
