package app.client.mobile.topup.mobilemoney;

import app.client.mobile.topup.mobilemoney.navigation.deeplink.MobileMoneyDeepLinkHandler;

import org.kodein.di.TypeReference;

/**
 * Type token for MobileMoneyDeepLinkHandler, given as the built deep-link type.
 */
public final class MobileMoneyUiRouterTypeRef extends TypeReference<MobileMoneyDeepLinkHandler> {
}
