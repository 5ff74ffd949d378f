/*
 * Kodein type token carrying NotificationTypeDao as its generic type argument.
 */
package app.core.ui.module

import app.notification.NotificationTypeDao
import org.kodein.di.TypeReference

class NotificationTypeRef : TypeReference<NotificationTypeDao>()
