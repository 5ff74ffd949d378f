package app.client.mobile.topup.mobilemoney;

import app.topup.cynovo.service.TopupOMRepository;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupOMRepository, the first dependency the domain provider resolves.
 */
public final class TopupOMRepositoryTypeRef extends TypeReference<TopupOMRepository> {
}
