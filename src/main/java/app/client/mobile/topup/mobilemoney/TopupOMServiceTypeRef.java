package app.client.mobile.topup.mobilemoney;

import app.topup.cynovo.service.TopupOMService;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupOMService; ViewModelServiceTypeRef carries the same type.
 */
public final class TopupOMServiceTypeRef extends TypeReference<TopupOMService> {
}
