package app.client.mobile.topup.mobilemoney;

import app.client.mobile.topup.mobilemoney.domain.TopupMobileMoneyService;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupMobileMoneyService, resolved by MobileMoneyUiActionProvider.
 */
public final class MobileMoneyUiActionTypeRef extends TypeReference<TopupMobileMoneyService> {
}
