package app.core.ui.module

import app.deeplink.handlers.NavigationTutorialDeepLink
import org.kodein.di.TypeReference

/**
 * Created type of the NavigationTutorialDeepLink singleton; NavigationTutorialDeepLinkRef is its bind type.
 */
class NavigationTutorialDeepLinkRefAlt : TypeReference<NavigationTutorialDeepLink>()
