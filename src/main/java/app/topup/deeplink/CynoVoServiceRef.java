package app.topup.deeplink;

import app.cynovo.viewmodel.CynoVoViewModel;

import org.kodein.di.TypeReference;

/**
 * Empty subclass whose only content is its type argument, CynoVoViewModel. Its field a feeds
 * the lookup key.
 */
public final class CynoVoServiceRef extends TypeReference<CynoVoViewModel> {
}
