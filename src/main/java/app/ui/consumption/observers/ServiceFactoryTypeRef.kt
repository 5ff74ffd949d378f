/*
 * Kodein type reference capturing ChatDeepLinkHandler for container lookups.
 */
package app.ui.consumption.observers

import care.consumption.deeplink.ChatDeepLinkHandler
import org.kodein.di.TypeReference

class ServiceFactoryTypeRef : TypeReference<ChatDeepLinkHandler>()
