/*
 * Declares the named Kodein module whose body is ModuleBindings, which registers the view model
 * singleton.
 */
package app.cynovo.viewmodel;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.Kodein;

public final class CynoVoDiModule {
  @NotNull public static final Kodein.Module module = new Kodein.Module("cynoVoUniverseDomainModule", false, "", ModuleBindings.INSTANCE);
}
