package app.core.ui.module

import app.deeplink.handlers.AssistanceDeepLink
import org.kodein.di.TypeReference

/**
 * Created type of the AssistanceDeepLink singleton; AssistanceDeepLinkRef is its bind type.
 */
class AssistanceDeepLinkRefAlt : TypeReference<AssistanceDeepLink>()
