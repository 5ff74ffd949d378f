package app.core.ui.module

import app.deeplink.handlers.ShareDeepLink
import org.kodein.di.TypeReference

/**
 * Bind type of the ShareDeepLink singleton; ShareDeepLinkRefAlt names the same type.
 */
class ShareDeepLinkRef : TypeReference<ShareDeepLink>()
