package app.client.mobile.topup.mobilemoney;

import app.client.mobile.topup.mobilemoney.domain.TopupMobileMoneyService;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupMobileMoneyService; MobileMoneyUiActionTypeRef carries the same type.
 */
public final class MobileMoneyApiTypeRef extends TypeReference<TopupMobileMoneyService> {
}
