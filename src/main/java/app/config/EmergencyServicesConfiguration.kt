/*
 * Two flags for the emergency credits and bundles services, both off by default.
 */
package app.config

data class EmergencyServicesConfiguration(
        val creditsServiceAvailable: Boolean = false,
        val bundlesServiceAvailable: Boolean = false
)
