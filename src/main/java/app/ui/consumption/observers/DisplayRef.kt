package app.ui.consumption.observers

import app.client.core.universe.care.ui.deeplink.PlanDeepLinkHandler
import org.kodein.di.TypeReference

/**
 * Type token for PlanDeepLinkHandler, kept at runtime by subclassing.
 */
class DisplayRef : TypeReference<PlanDeepLinkHandler>()
