/*
 * Kodein type key for the DisplayableErrorRegistry given to CynoVoViewModel.
 */
package app.mobile.common.universe.cynovo;

import app.ui.base.DisplayableErrorRegistry;

import org.kodein.di.TypeReference;

public final class ErrorsManagerRef extends TypeReference<DisplayableErrorRegistry> {
}
