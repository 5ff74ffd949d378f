package app.core.ui.module

import app.deeplink.handlers.NavigationTutorialDeepLink
import org.kodein.di.TypeReference

/**
 * Bind type of the NavigationTutorialDeepLink singleton; AnalyticsRef names the same type.
 */
class SharedRef : TypeReference<NavigationTutorialDeepLink>()
