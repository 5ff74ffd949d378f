/*
 * Kodein type token that keeps the type PlanDeepLinkHandler for lookups.
 */
package app.ui.consumption.observers

import app.care.consumption.deeplink.PlanDeepLinkHandler
import org.kodein.di.TypeReference

class DisplayRef : TypeReference<PlanDeepLinkHandler>()
