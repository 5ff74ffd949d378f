package app.client.mobile.topup.mobilemoney;

import app.client.mobile.topup.mobilemoney.navigation.deeplink.MobileMoneyDeepLinkHandler;

import org.kodein.di.TypeReference;

/**
 * Type token for MobileMoneyDeepLinkHandler, the key of the deep-link binding.
 */
public final class MobileMoneyUiPresenterTypeRef extends TypeReference<MobileMoneyDeepLinkHandler> {
}
