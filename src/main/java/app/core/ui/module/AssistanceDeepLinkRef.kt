package app.core.ui.module

import app.deeplink.handlers.AssistanceDeepLink
import org.kodein.di.TypeReference

/**
 * Bind type of the AssistanceDeepLink singleton; AssistanceDeepLinkRefAlt names the same type.
 */
class AssistanceDeepLinkRef : TypeReference<AssistanceDeepLink>()
