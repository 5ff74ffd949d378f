package app.client.mobile.topup.mobilemoney;

import app.topup.deeplink.TopupDeepLinkHandler;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupDeepLinkHandler, the key of the deep-link binding.
 */
public final class TopupDeepLinkHandlerTypeRef extends TypeReference<TopupDeepLinkHandler> {
}
