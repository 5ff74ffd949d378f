package app.client.mobile.topup.mobilemoney;

import app.topup.cynovo.service.TopupOMService;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupOMService, resolved by MobileMoneyUiActionProvider.
 */
public final class MobileMoneyUiActionTypeRef extends TypeReference<TopupOMService> {
}
