package app.cynovo.data;

import app.sdk.core.features.cynovo.domain.CynoVoRepository;

import u.a.a.l0;

/**
 * Empty subclass whose type argument, CynoVoRepository, keys the repository binding.
 */
public final class ConfigTypeRef extends l0<CynoVoRepository> {
}
