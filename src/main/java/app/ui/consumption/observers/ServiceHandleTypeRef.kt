/*
 * Kodein type reference capturing SosDeepLinkHandler for container lookups.
 */
package app.ui.consumption.observers

import care.consumption.deeplink.SosDeepLinkHandler
import org.kodein.di.TypeReference

class ServiceHandleTypeRef : TypeReference<SosDeepLinkHandler>()
