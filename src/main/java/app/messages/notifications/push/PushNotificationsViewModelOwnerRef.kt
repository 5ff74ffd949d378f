/*
 * Type token that captures ViewModelProvider.Factory so Kodein's TT can look up a factory.
 */
package app.messages.notifications.push

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

class PushNotificationsViewModelOwnerRef : TypeReference<ViewModelProvider.Factory>()
