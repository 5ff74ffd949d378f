package app.topup.data;

import app.topup.cynovo.service.TopupOMRepository;

import u.a.a.l0;

/**
 * Empty subclass carrying TopupOMRepository. ModuleBindings uses it as the key for the repository
 * binding.
 */
public final class TopupRepositoryRef extends l0<TopupOMRepository> {
}
