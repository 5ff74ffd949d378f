/*
 * Kodein type token that keeps the type OptionsDeepLinkHandler for lookups.
 */
package app.ui.consumption.observers

import care.consumption.deeplink.OptionsDeepLinkHandler
import org.kodein.di.TypeReference

class DisplayHelperRef : TypeReference<OptionsDeepLinkHandler>()
