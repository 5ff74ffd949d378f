package app.core.ui.module

import app.deeplink.handlers.NotificationCenterDeepLink
import org.kodein.di.TypeReference

/**
 * Created type of the NotificationCenterDeepLink singleton; NotificationCenterDeepLinkRef is its bind
 * type.
 */
class NotificationCenterDeepLinkRefAlt : TypeReference<NotificationCenterDeepLink>()
