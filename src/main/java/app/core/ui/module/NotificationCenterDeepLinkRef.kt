package app.core.ui.module

import app.deeplink.handlers.NotificationCenterDeepLink
import org.kodein.di.TypeReference

/**
 * Bind type of the NotificationCenterDeepLink singleton; NotificationCenterDeepLinkRefAlt names the same type.
 */
class NotificationCenterDeepLinkRef : TypeReference<NotificationCenterDeepLink>()
