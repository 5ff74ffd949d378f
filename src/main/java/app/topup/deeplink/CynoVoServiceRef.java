package app.topup.deeplink;

import app.cynovo.viewmodel.CynoVoViewModel;

import u.a.a.l0;

/**
 * Empty subclass whose only content is its type argument, CynoVoViewModel. Its field a feeds
 * the lookup key.
 */
public final class CynoVoServiceRef extends l0<CynoVoViewModel> {
}
