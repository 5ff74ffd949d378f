/*
 * Type token that captures ViewModelProvider.Factory so Kodein's TT can look up a factory.
 */
package app.settings

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

class SettingsViewModelOwnerRef : TypeReference<ViewModelProvider.Factory>()
