package app.core.ui.module

import app.deeplink.handlers.HomeDeepLink
import org.kodein.di.TypeReference

/**
 * Bind type of the HomeDeepLink singleton; HomeDeepLinkRefAlt names the same type.
 */
class HomeDeepLinkRef : TypeReference<HomeDeepLink>()
