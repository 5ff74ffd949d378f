/*
 * Returns the emergency bundles DTO unchanged, as the mapper for fetchEmergencyBundles.
 */
package eden.client

import com.orange.omnis.eden.entities.EmergencyBundlesDto

internal object EmergencyBundlesIdentity : (EmergencyBundlesDto) -> EmergencyBundlesDto {
	override fun invoke(dto: EmergencyBundlesDto): EmergencyBundlesDto = dto
}
