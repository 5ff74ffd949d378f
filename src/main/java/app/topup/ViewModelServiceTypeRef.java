package app.topup;

import topup.domain.TopupService;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupService, read back by TopupViewModelProvider for its lookup.
 */
public final class ViewModelServiceTypeRef extends TypeReference<TopupService> {
}
