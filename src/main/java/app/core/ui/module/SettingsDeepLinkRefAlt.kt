package app.core.ui.module

import app.deeplink.handlers.SettingsDeepLink
import org.kodein.di.TypeReference

/**
 * Created type of the SettingsDeepLink singleton; SettingsDeepLinkRef is its bind type.
 */
class SettingsDeepLinkRefAlt : TypeReference<SettingsDeepLink>()
