/*
 * Kodein type reference capturing OptionDeepLinkHandler for container lookups.
 */
package app.ui.consumption.observers

import care.consumption.deeplink.OptionDeepLinkHandler
import org.kodein.di.TypeReference

class ServiceSpecTypeRef : TypeReference<OptionDeepLinkHandler>()
