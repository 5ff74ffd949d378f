package app.topup;

import topup.deeplink.TopupDeepLinkHandler;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupDeepLinkHandler; same type as TopupDomainTypeRef, separate class.
 */
public final class TopupAccountTypeRef extends TypeReference<TopupDeepLinkHandler> {
}
