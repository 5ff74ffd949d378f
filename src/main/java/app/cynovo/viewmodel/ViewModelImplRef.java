/*
 * Captures CynoVoViewModelImpl; ModuleBindings uses it as the type the Singleton creates.
 */
package app.cynovo.viewmodel;

import org.kodein.di.TypeReference;

public final class ViewModelImplRef extends TypeReference<CynoVoViewModelImpl> {}
