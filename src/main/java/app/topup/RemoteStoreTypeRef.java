package app.topup;

import topup.domain.TopupService;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupService, read back by RemoteStoreProvider for its lookup.
 */
public final class RemoteStoreTypeRef extends TypeReference<TopupService> {
}
