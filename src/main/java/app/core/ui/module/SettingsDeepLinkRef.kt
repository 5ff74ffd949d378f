package app.core.ui.module

import app.deeplink.handlers.SettingsDeepLink
import org.kodein.di.TypeReference

/**
 * Bind type of the SettingsDeepLink singleton; SettingsDeepLinkRefAlt names the same type.
 */
class SettingsDeepLinkRef : TypeReference<SettingsDeepLink>()
