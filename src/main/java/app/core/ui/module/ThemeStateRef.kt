package app.core.ui.module

import app.deeplink.handlers.NotificationCenterDeepLink
import org.kodein.di.TypeReference

/**
 * Created type of the NotificationCenterDeepLink singleton; NotificationCenterRef is its bind
 * type.
 */
class ThemeStateRef : TypeReference<NotificationCenterDeepLink>()
