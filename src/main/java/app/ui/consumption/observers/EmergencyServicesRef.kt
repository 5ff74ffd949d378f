/*
 * Kodein type token used to bind or fetch EmergencyServicesViewModel.
 */
package app.ui.consumption.observers

import app.care.consumption.emergency.overview.EmergencyServicesViewModel
import org.kodein.di.TypeReference

class EmergencyServicesRef : TypeReference<EmergencyServicesViewModel>()
