package app.client.mobile.topup.mobilemoney;

import app.topup.deeplink.TopupDeepLinkHandler;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupDeepLinkHandler, given as the built deep-link type.
 */
public final class TopupDeepLinkHandlerInstanceTypeRef extends TypeReference<TopupDeepLinkHandler> {
}
