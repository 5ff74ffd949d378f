package app.core.ui.module

import app.deeplink.handlers.ShareDeepLink
import org.kodein.di.TypeReference

/**
 * Created type of the ShareDeepLink singleton; ShareDeepLinkRef is its bind type.
 */
class ShareDeepLinkRefAlt : TypeReference<ShareDeepLink>()
