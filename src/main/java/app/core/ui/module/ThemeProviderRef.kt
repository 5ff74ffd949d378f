package app.core.ui.module

import app.deeplink.handlers.SettingsDeepLink
import org.kodein.di.TypeReference

/**
 * Created type of the SettingsDeepLink singleton; ThemeRef is its bind type.
 */
class ThemeProviderRef : TypeReference<SettingsDeepLink>()
