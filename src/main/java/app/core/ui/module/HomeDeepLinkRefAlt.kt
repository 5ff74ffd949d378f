package app.core.ui.module

import app.deeplink.handlers.HomeDeepLink
import org.kodein.di.TypeReference

/**
 * Created type of the HomeDeepLink singleton; HomeDeepLinkRef is its bind type.
 */
class HomeDeepLinkRefAlt : TypeReference<HomeDeepLink>()
