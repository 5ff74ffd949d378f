/*
 * Kodein type reference capturing BalanceDeepLinkHandler for container lookups.
 */
package app.ui.consumption.observers

import care.consumption.deeplink.BalanceDeepLinkHandler
import org.kodein.di.TypeReference

class ServiceTypeRef : TypeReference<BalanceDeepLinkHandler>()
