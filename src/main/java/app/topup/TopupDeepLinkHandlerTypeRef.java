/*
 * Type token for topup.deeplink.TopupDeepLinkHandler, keying TopupModuleBindings' deep-link
 * singleton.
 */
package app.topup;

import topup.deeplink.TopupDeepLinkHandler;

import org.kodein.di.TypeReference;

public final class TopupDeepLinkHandlerTypeRef extends TypeReference<TopupDeepLinkHandler> {
}
