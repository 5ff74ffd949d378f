/*
 * Type token capturing TopupRepository's generic type for Kodein keys.
 */
package app.topup;

import topup.domain.TopupRepository;

import org.kodein.di.TypeReference;

public final class TopupRepositoryTypeRef extends TypeReference<TopupRepository> {
}
