package app.core.ui.module

import app.deeplink.handlers.NotificationCenterDeepLink
import org.kodein.di.TypeReference

/**
 * Bind type of the NotificationCenterDeepLink singleton; ThemeStateRef names the same type.
 */
class NotificationCenterRef : TypeReference<NotificationCenterDeepLink>()
