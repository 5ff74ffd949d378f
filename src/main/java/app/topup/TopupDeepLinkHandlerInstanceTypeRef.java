package app.topup;

import topup.deeplink.TopupDeepLinkHandler;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupDeepLinkHandler; same type as TopupDeepLinkHandlerTypeRef, separate class.
 */
public final class TopupDeepLinkHandlerInstanceTypeRef extends TypeReference<TopupDeepLinkHandler> {
}
