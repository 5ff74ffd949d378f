package app.client.mobile.topup.mobilemoney;

import app.topup.cynovo.service.TopupOMService;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupOMService, resolved by TopupOMViewModelProvider.
 */
public final class ViewModelServiceTypeRef extends TypeReference<TopupOMService> {
}
