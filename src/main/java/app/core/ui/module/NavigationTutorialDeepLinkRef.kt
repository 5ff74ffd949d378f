package app.core.ui.module

import app.deeplink.handlers.NavigationTutorialDeepLink
import org.kodein.di.TypeReference

/**
 * Bind type of the NavigationTutorialDeepLink singleton; NavigationTutorialDeepLinkRefAlt names the same type.
 */
class NavigationTutorialDeepLinkRef : TypeReference<NavigationTutorialDeepLink>()
