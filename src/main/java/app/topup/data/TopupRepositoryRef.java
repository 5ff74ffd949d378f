/*
 * Type token for TopupOMRepository, the type ModuleBindings binds the repository under.
 */
package app.topup.data;

import app.topup.cynovo.service.TopupOMRepository;

import org.kodein.di.TypeReference;

public final class TopupRepositoryRef extends TypeReference<TopupOMRepository> {
}
