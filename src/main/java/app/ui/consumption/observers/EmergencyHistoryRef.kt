/*
 * Kodein type token used to bind or fetch EmergencyHistoryViewModel.
 */
package app.ui.consumption.observers

import app.ui.care.consumption.emergency.EmergencyHistoryViewModel
import org.kodein.di.TypeReference

class EmergencyHistoryRef : TypeReference<EmergencyHistoryViewModel>()
