package app.mobile.common.universe.cynovo;

import app.ui.base.DisplayableErrorRegistry;

import u.a.a.l0;

/**
 * Type key resolving the DisplayableErrorRegistry passed to the view model constructor.
 */
public final class ErrorsManagerRef extends l0<DisplayableErrorRegistry> {
}
